// Stand-in for the Play Billing library's SkuDetailsResponseListener.
package app.billing;

import billing.BillingResult;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetails(BillingResult result, List<SkuDetails> skuDetailsList);
}
