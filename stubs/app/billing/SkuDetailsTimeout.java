// Stand-in for the Play Billing library's SKU-details timeout: reports TIMED_OUT with no list.
package app.billing;

import billing.BillingResults;

public class SkuDetailsTimeout implements Runnable {
    private final SkuDetailsListener listener;

    public SkuDetailsTimeout(SkuDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetails(BillingResults.TIMED_OUT, null);
    }
}
