// Stand-in for the Play Billing library's ConsumeResponseListener.
package app.billing;

import billing.BillingResult;

public interface BillingListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
