// Stand-in for the Play Billing library's plain and replace-SKU buy-intent tasks.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final String sku;
    private final String type;
    private final Bundle extras;

    public BuyIntentCallable(BillingClientImpl client, SkuDetails sku, String type) {
        this.client = client;
        this.apiVersion = 3;
        this.sku = sku.a();
        this.type = type;
        this.extras = null;
    }

    public BuyIntentCallable(BillingClientImpl client, BillingFlowParams params, SkuDetails sku) {
        this.client = client;
        this.apiVersion = 5;
        this.sku = sku.a();
        this.type = "subs";
        this.extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.skuToReplace)));
    }

    @Override
    public Bundle call() {
        // Both purchase kinds go through getBuyIntent; the replace case passes skusToReplace in
        // the extras instead of using Play's separate replace-SKU call.
        return client.service.getBuyIntent(apiVersion, client.e.getPackageName(), sku, type, extras);
    }
}
