/*
 * Runs once billing setup finishes. It loads owned in-app purchases, blocking for up to five
 * seconds, and hands them to the activity for consumption. It then requests details for nine fixed
 * product IDs and shows them in the activity's purchase list through a PurchaseAdapter. Setup
 * failures and failed detail queries show the response code as a toast. The activity supplies the
 * billing client, which must be a BillingClientImpl because of the casts, along with the view
 * binding, the toaster and consumePurchases.
 */
package app.contribute;

import app.billing.BillingSetupListener;
import app.billing.SkuDetailsListener;
import app.billing.SkuDetailsQuery;
import app.billing.SkuDetailsTimeout;
import app.billing.SkuEntry;
import billing.BillingResult;
import billing.BillingResults;
import billinginternal.BillingHelper;

import android.text.TextUtils;

import app.store2.PurchaseAdapter;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.PurchasesQuery;

import icu.codefluid.medicheq.Activities.support.ContributeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ContributeBillingHandler implements BillingSetupListener {

    public final ContributeActivity activity;

    public ContributeBillingHandler(ContributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult setupResult) {
        // Response code 0 is the billing OK code; any other value shows the error toast below.
        if (setupResult.responseCode == 0) {
            // Query the owned in-app purchases, waiting up to five seconds.
            BillingClientImpl client = (BillingClientImpl) activity.billingClient;
            Purchase.PurchasesResult result;
            if (!client.isReady()) {
                result = new Purchase.PurchasesResult(BillingResults.NOT_READY, null);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingHelper.logWarning("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.PurchasesResult(BillingResults.INVALID_SKU_TYPE, null);
            } else {
                Future<?> future = client.f(new PurchasesQuery(client, "inapp"), 5000L, null);
                try {
                    // Blocks the calling thread for up to 5000 ms. A timeout or cancellation
                    // becomes TIMED_OUT, and any other failure becomes INTERNAL_ERROR, so this
                    // step never throws.
                    result = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new Purchase.PurchasesResult(BillingResults.TIMED_OUT, null);
                } catch (Exception e) {
                    result = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                }
            }
            // Every failure path leaves the purchase list null, which consumePurchases skips.
            List<Purchase> purchases = result.a;
            activity.consumePurchases(purchases);
            // Checked again after the blocking query. If the client is no longer ready, no details
            // are requested and no message is shown.
            if (activity.billingClient.isReady()) {
                // The nine product IDs in the order they are requested.
                List<String> skuList = new ArrayList<>(Arrays.asList("001_level_stone", "002_level_tin",
                        "003_level_copper", "004_level_bronze", "005_level_iron", "006_level_silver",
                        "007_level_gold", "008_level_platinum", "009_level_palladium"));
                SkuDetailsListener skuDetailsListener = new SkuDetailsListener() {
                    @Override
                    public void onSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // On success the adapter replaces whatever the list showed, using the
                        // details list as delivered.
                        if (billingResult.responseCode == 0) {
                            PurchaseAdapter adaptador = new PurchaseAdapter(activity, skuDetailsList,
                                    activity.billingClient, activity);
                            activity.binding.rvListItemsPurchase.setAdapter(adaptador);
                        } else {
                            // For example, response code 3 shows "Error de Código: 3".
                            String errorInfo = "Error de Código: " + billingResult.responseCode;
                            activity.toaster.showMessage(errorInfo);
                        }
                    }
                };
                // Query the SKU details, reporting failures to the listener directly.
                BillingClientImpl skuClient = (BillingClientImpl) activity.billingClient;
                BillingResult failure;
                if (!skuClient.isReady()) {
                    failure = BillingResults.NOT_READY;
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingHelper.logWarning("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    failure = BillingResults.INVALID_SKU_TYPE;
                } else {
                    ArrayList<SkuEntry> entries = new ArrayList<>();
                    for (String sku : skuList) {
                        if (TextUtils.isEmpty(sku)) {
                            // An empty ID throws instead of going to the listener; none of the
                            // nine fixed IDs is empty.
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        entries.add(new SkuEntry(sku));
                    }
                    // A non-null result returns at once, so the direct failure call below runs
                    // only when this yields null; both the query and the timeout object hold the
                    // same listener.
                    if (skuClient.f(new SkuDetailsQuery(skuClient, "inapp", entries, skuDetailsListener), 30000L,
                            new SkuDetailsTimeout(skuDetailsListener)) != null) {
                        return;
                    }
                    failure = skuClient.d();
                }
                // Each unscheduled path reports here with a null list, and the listener shows the
                // code as a toast when it is not 0.
                skuDetailsListener.onSkuDetails(failure, null);
            }
        } else {
            String errorInfo = "Error de Código: " + setupResult.responseCode;
            activity.toaster.showMessage(errorInfo);
        }
    }
}
