// Stand-in for the Play Billing library's SKU-details task: asks the service, answers on the main thread.
package app.billing;

import android.os.Bundle;

import billing.BillingResult;
import billinginternal.BillingHelper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsQuery implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final List<SkuEntry> entries;
    private final SkuDetailsListener listener;

    public SkuDetailsQuery(BillingClientImpl client, String type, List<SkuEntry> entries, SkuDetailsListener listener) {
        this.client = client;
        this.type = type;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (SkuEntry entry : entries) {
            ids.add(entry.sku);
        }
        Bundle request = new Bundle();
        request.putStringArrayList("ITEM_ID_LIST", ids);
        // All ids go to the service in one call; the library splits them into batches of 20.
        Bundle answer = client.service.getSkuDetails(3, client.e.getPackageName(), type, request);
        BillingResult result = new BillingResult(BillingHelper.getResponseCode(answer, "BillingClient"));
        List<SkuDetails> details = null;
        if (result.responseCode == 0) {
            details = new ArrayList<>();
            // An answer with no DETAILS_LIST, or JSON that does not parse, throws here before
            // anything is posted, so the listener never hears of it. The library reports an error
            // result instead.
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        List<SkuDetails> found = details;
        client.handler.post(() -> listener.onSkuDetails(result, found));
        return null;
    }
}
