// Stand-in for the Play Billing library's BillingClientStateListener (setup part).
package app.billing;

import billing.BillingResult;

public interface BillingSetupListener {
    void onSetupFinished(BillingResult result);
}
