// Stand-in for the Play Billing library's owned-purchases query task.
package com.android.billingclient.api;

import android.os.Bundle;

import billing.BillingResult;
import billing.BillingResults;
import billinginternal.BillingHelper;

import java.util.List;
import java.util.concurrent.Callable;

public class PurchasesQuery implements Callable<Purchase.PurchasesResult> {
    private final BillingClientImpl client;
    private final String type;

    public PurchasesQuery(BillingClientImpl client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public Purchase.PurchasesResult call() {
        // Only one page is read; the library keeps calling with each answer's
        // INAPP_CONTINUATION_TOKEN until none is left.
        Bundle answer = client.service.getPurchases(client.l ? 9 : 3, client.e.getPackageName(), type, null);
        int code = BillingHelper.getResponseCode(answer, "BillingClient");
        if (code != 0) {
            return new Purchase.PurchasesResult(new BillingResult(code), null);
        }
        List<Purchase> purchases = Purchase.fromBundle(answer);
        return purchases == null ? new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null)
                : new Purchase.PurchasesResult(BillingResults.OK, purchases);
    }
}
