// Stand-in for the Play Billing library's BillingClient (the members the app calls).
package com.android.billingclient.api;

import app.billing.BillingListener;

import billing.ConsumeParams;

public abstract class BillingClient {
    public abstract boolean isReady();

    /** Consumes the purchase of params.purchaseToken and reports to the listener. */
    public abstract void a(ConsumeParams params, BillingListener listener);
}
