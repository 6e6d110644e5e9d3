// Stand-in for the Play Billing library's buy-intent task with extra params.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class BuyTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extras;

    public BuyTask(BillingClientImpl client, int apiVersion, SkuDetails sku, String type,
                   BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        // Uses the plain getBuyIntent with the extras, not Play's extra-params call; params is
        // never read.
        return client.service.getBuyIntent(apiVersion, client.e.getPackageName(), sku.a(), type, extras);
    }
}
