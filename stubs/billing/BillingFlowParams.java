// Stand-in for the Play Billing library's BillingFlowParams.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean hasSkuPackageName;
    public boolean vrPurchaseFlow;
    public String accountId;
    public String obfuscatedProfileId;
    public String skuToReplace;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
}
