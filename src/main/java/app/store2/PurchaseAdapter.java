/*
 * Shows a list of purchasable products in a RecyclerView and starts a purchase when a row is
 * tapped. The adapter holds the SkuDetails list, the BillingClient, the hosting activity and a
 * MessageHelper. onBindViewHolder fills each row's picture, title, price and description from the
 * SkuDetails at that position, and stores a PendingClick with the adapter and position in the
 * row's holder. On a tap, ProductViewHolder.onClick reads that PendingClick, checks a one-item SKU
 * list, builds BillingFlowParams, and runs the buy-intent steps against the client cast to
 * BillingClientImpl. The response code is then matched against six codes, each of which shows a
 * message through the MessageHelper.
 */
package app.store2;

import billing.BillingFlowParams;
import billing.BillingResults;
import billing.BuyIntentCallable;
import billing.BuyTask;
import billing.BillingResult;
import com.bumptech.glide.Glide;
import androidx.appcompat.app.AppCompatActivity;
import app.util.MessageHelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import billinginternal.BillingHelper;

import icu.codefluid.medicheq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and set once in the constructor. skuDetails is read by position both when
 * binding and when a row is tapped, so the list must not shrink between a bind and the matching
 * tap, or get(position) throws IndexOutOfBoundsException.
 */
public class PurchaseAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the context for Glide image loads; messages and activity starts go through host
     * instead.
     */
    public Context context;
    /**
     * Passed to MessageHelper, used as the Activity that starts ProxyBillingActivity, and the
     * source of the PROXY_PACKAGE extra read during a purchase.
     */
    public AppCompatActivity host;
    public List<SkuDetails> skuDetails;
    /**
     * Cast to BillingClientImpl in onClick, so a client of any other BillingClient class throws
     * ClassCastException on the first tap.
     */
    public BillingClient billingClient;
    public MessageHelper messageSender;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored,
        // so every row uses the same layout and holder class.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_products_inapp, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // Picks a drawable by exact match of a() against nine fixed strings. For any other value
        // no load is issued, so a recycled row keeps the picture from its previous binding.
        if (skuDetails.get(position).a().equals("001_level_stone")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_stone)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("002_level_tin")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_tin)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("003_level_copper")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_copper)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("004_level_bronze")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_bronze)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("005_level_iron")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_iron)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("006_level_silver")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_silver)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("007_level_gold")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_gold)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("008_level_platinum")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_platinum)
                    .into(productViewHolder.picture);
        } else if (skuDetails.get(position).a().equals("009_level_palladium")) {
            Glide.with(context)
                    .load(R.drawable.ic_level_palladium)
                    .into(productViewHolder.picture);
        }

        // The JSON title has a fixed parenthesized suffix removed. The pattern escapes the
        // parentheses so replaceAll treats them as plain text. optString returns an empty string
        // when the key is absent, so a missing title shows as blank rather than failing.
        productViewHolder.productName.setText(skuDetails.get(position).b.optString("title").replaceAll(" \\(MediCheq - Signos Vitales\\)", ""));
        // The price is shown exactly as the JSON text gives it, with no number formatting here.
        productViewHolder.productPrice.setText(skuDetails.get(position).b.optString("price"));
        productViewHolder.productDescription.setText(skuDetails.get(position).b.optString("description"));
        // A new PendingClick is stored on every bind, so a recycled holder's tap uses the position
        // it was last bound to, not the one it was created for.
        productViewHolder.pendingClick = new PendingClick(this, position);
    }

    /**
     * MessageHelper is built from host, not from context. context is kept only for Glide.
     */
    public PurchaseAdapter(AppCompatActivity host, List<SkuDetails> skuDetails,
                           BillingClient billingClient, Context context) {
        this.host = host;
        this.skuDetails = skuDetails;
        this.billingClient = billingClient;
        messageSender = new MessageHelper(host);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly. Changes to the list are only seen after
        // the adapter is notified.
        return skuDetails.size();
    }

    /**
     * Each holder is its own click listener, registered once in its constructor. The whole
     * purchase runs inside onClick on the calling thread, including a wait of up to 5000 ms for
     * the buy intent.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every onBindViewHolder and read once at the start of onClick.
         */
        public PendingClick pendingClick;
        public ImageView picture;
        public TextView productName;
        public TextView productPrice;
        public TextView productDescription;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // The four view ids must exist in list_products_inapp, or findViewById returns null
            // and the first bind fails.
            picture = itemView.findViewById(R.id.ivPictureSupport);
            productName = itemView.findViewById(R.id.tvProductName);
            productPrice = itemView.findViewById(R.id.tvProductPrice);
            productDescription = itemView.findViewById(R.id.tvProductDescription);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The value is read into a local, and all later steps use that local.
            PendingClick pendingClick = this.pendingClick;
            // The adapter is reached through the PendingClick, not the enclosing instance. The
            // list, client and host therefore come from whichever adapter last bound this row.
            PurchaseAdapter adapter = pendingClick.host;
            int position = pendingClick.position;
            // Only the tapped product is bought, wrapped in a list of one so the list-based checks
            // and parameters below apply to it.
            SkuDetails skuDetails = adapter.skuDetails.get(position);
            ArrayList<SkuDetails> skuList = new ArrayList<>();
            skuList.add(skuDetails);

            // Rejecting an empty list here is what keeps the later get(0) calls in range.
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int size = skuList.size();
            int i = 0;
            // Any null entry fails with IllegalArgumentException before any field of an entry is
            // read.
            while (i < size) {
                int next = i + 1;
                if (skuList.get(i) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                i = next;
            }
            // With more than one SKU, every entry must match the first one's b() value. The value
            // play_pass_subs on either side waives the check, and the same waiver applies to the
            // c() comparison below. Example: subs against inapp throws, while subs against
            // play_pass_subs passes.
            if (skuList.size() > 1) {
                SkuDetails firstDetails = skuList.get(0);
                String skuType = firstDetails.b();
                int typeCheckCount = skuList.size();
                for (int index = 0; index < typeCheckCount; index++) {
                    SkuDetails other = skuList.get(index);
                    if (!skuType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !skuType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String skuPackageName = firstDetails.c();
                int packageCheckCount = skuList.size();
                for (int index = 0; index < packageCheckCount; index++) {
                    SkuDetails other = skuList.get(index);
                    if (!skuType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !skuPackageName.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // Only the SKU list and hasSkuPackageName vary. Every other field is null, zero or
            // false, so of the extra-parameter conditions below only hasSkuPackageName can be
            // true.
            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // True when the first SKU's c() is non-empty. c() must not return null here, or
            // isEmpty throws.
            billingFlowParams.hasSkuPackageName = !skuList.get(0).c().isEmpty();
            billingFlowParams.accountId = null;
            billingFlowParams.obfuscatedProfileId = null;
            billingFlowParams.skuToReplace = null;
            billingFlowParams.oldSkuPurchaseToken = null;
            billingFlowParams.prorationMode = 0;
            billingFlowParams.skuDetailsList = skuList;
            billingFlowParams.vrPurchaseFlow = false;
            // Client and activity come from the adapter of the tapped row, not from this holder.
            BillingClient billingClient = adapter.billingClient;
            Activity activity = adapter.host;
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;

            BillingResult result;
            // Every path that leaves this block without a break reports the result to the client.
            launch:
            {
                // When isReady() is false, nothing is built and NOT_READY goes straight to the client.
                if (!billingClientImpl.isReady()) {
                    result = BillingResults.NOT_READY;
                } else {
                    // The steps below work on this copy. get(0) is in range because an empty list
                    // was rejected earlier.
                    ArrayList requestedSkus = new ArrayList();
                    requestedSkus.addAll(billingFlowParams.skuDetailsList);
                    SkuDetails firstSku = (SkuDetails) requestedSkus.get(0);
                    String itemType = firstSku.b();
                    // Capability checks run in a fixed order and the first failing one sets the
                    // result. The order is: a subs item with h false, then a replacement SKU with
                    // i false, then extra parameters with k false, then more than one SKU with p
                    // false.
                    if (itemType.equals("subs") && !billingClientImpl.h) {
                        BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                        result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                    } else {
                        String skuToReplace = billingFlowParams.skuToReplace;
                        if (skuToReplace != null && !billingClientImpl.i) {
                            BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions update.");
                            result = BillingResults.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED;
                        } else if ((billingFlowParams.vrPurchaseFlow || billingFlowParams.accountId != null
                                || billingFlowParams.obfuscatedProfileId != null || billingFlowParams.prorationMode != 0
                                || billingFlowParams.hasSkuPackageName) && !billingClientImpl.k) {
                            BillingHelper.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                        } else if (requestedSkus.size() > 1 && !billingClientImpl.p) {
                            BillingHelper.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                        } else {
                            // Builds the text for the log lines by joining each SKU's
                            // String.valueOf with ", " between items but not after the last.
                            // Example: items A and B give "A, B".
                            String skuListText = "";
                            for (int index = 0; index < requestedSkus.size(); index++) {
                                String current = String.valueOf(skuListText);
                                String nextSku = String.valueOf(requestedSkus.get(index));
                                StringBuilder sb = new StringBuilder(current.length() + nextSku.length());
                                sb.append(current);
                                sb.append(nextSku);
                                skuListText = sb.toString();
                                if (index < requestedSkus.size() - 1) {
                                    skuListText = String.valueOf(skuListText).concat(", ");
                                }
                            }
                            int length = String.valueOf(skuListText).length();
                            int typeLength = itemType.length();
                            // The numbers passed to StringBuilder only presize the buffer; the
                            // builder grows if the text turns out longer.
                            StringBuilder buyIntentLog = new StringBuilder(length + 41 + typeLength);
                            buyIntentLog.append("Constructing buy intent for ");
                            buyIntentLog.append(skuListText);
                            buyIntentLog.append(", item type: ");
                            buyIntentLog.append(itemType);
                            BillingHelper.log("BillingClient", buyIntentLog.toString());
                            Callable buyIntentCallable;
                            // When k is true a request bundle is built and sent through BuyTask.
                            // Otherwise BuyIntentCallable is used and no bundle is built.
                            if (billingClientImpl.k) {
                                boolean supportsPendingPurchases = billingClientImpl.l;
                                boolean pendingPurchasesEnabled = billingClientImpl.q;
                                // Keys are added only when their values are set. With the
                                // parameters chosen above, the bundle always carries the value of
                                // b as playBillingLibraryVersion, plus whatever the SKU loop and
                                // the flags add.
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", billingClientImpl.b);
                                int prorationMode = billingFlowParams.prorationMode;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                    bundle.putString("accountId", billingFlowParams.accountId);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                                }
                                if (billingFlowParams.vrPurchaseFlow) {
                                    bundle.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.skuToReplace)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{billingFlowParams.skuToReplace})));
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.oldSkuPurchaseToken)) {
                                    bundle.putString("oldSkuPurchaseToken", billingFlowParams.oldSkuPurchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // enablePendingPurchases is sent only when both l and q are true.
                                if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                int skuCount = requestedSkus.size();
                                boolean hasOfferIdTokens = false;
                                boolean hasOfferIds = false;
                                boolean hasOfferTypes = false;
                                // One pass fills the offer lists in the same order as
                                // requestedSkus, so entry i belongs to the i-th SKU. Each flag
                                // records whether any entry is non-empty or non-zero, and a list
                                // is sent only when its flag is set.
                                for (int index = 0; index < skuCount; index++) {
                                    SkuDetails sku = (SkuDetails) requestedSkus.get(index);
                                    // Unlike the three offer lists, empty tokens are skipped here,
                                    // so this list can be shorter than requestedSkus and does not
                                    // line up with it by index.
                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                    }
                                    String offerIdToken;
                                    // The text in a is parsed as JSON once per SKU. A parse
                                    // failure gives an empty token instead of stopping the
                                    // purchase.
                                    try {
                                        offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        offerIdToken = "";
                                    }
                                    String offerId = sku.b.optString("offer_id");
                                    // optInt returns 0 when the key is absent, and hasOfferTypes
                                    // counts 0 as no offer type.
                                    int offerType = sku.b.optInt("offer_type");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferIds |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferTypes |= offerType != 0;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // An offer-id token when n is false ends the attempt. The result
                                // is reported through e() here, and the break skips the shared e()
                                // call at the end of the block, so it is reported only once.
                                if (hasOfferIdTokens) {
                                    if (!billingClientImpl.n) {
                                        result = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                        billingClientImpl.e(result);
                                        break launch;
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferIds) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferTypes) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                boolean packageNameAdded;
                                // packageNameAdded takes part in the apiVersion choice below.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    bundle.putString("skuPackageName", firstSku.c());
                                    packageNameAdded = true;
                                } else {
                                    packageNameAdded = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // With several SKUs, the first goes to BuyTask separately. The
                                // rest, from index 1 on, go in additionalSkus and
                                // additionalSkuTypes, both sized to size minus one.
                                if (requestedSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(requestedSkus.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(requestedSkus.size() - 1);
                                    for (int index = 1; index < requestedSkus.size(); index++) {
                                        additionalSkus.add(((SkuDetails) requestedSkus.get(index)).a());
                                        additionalSkuTypes.add(((SkuDetails) requestedSkus.get(index)).b());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // The proxy package is read from the PROXY_PACKAGE extra of the
                                // intent that started the host activity. Its versionName is looked
                                // up through the PackageManager of e. If the package is not
                                // installed, the fixed text "package not found" is stored instead
                                // of failing the purchase.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first true condition picks the value: o together with an
                                // added package name gives 15, otherwise l gives 9, otherwise
                                // vrPurchaseFlow gives 7, and otherwise 6. Example: o false and l
                                // true gives 9 whatever the package name.
                                int apiVersion = billingClientImpl.o && packageNameAdded ? 15 : billingClientImpl.l ? 9 : billingFlowParams.vrPurchaseFlow ? 7 : 6;
                                buyIntentCallable = new BuyTask(billingClientImpl, apiVersion, firstSku, itemType, billingFlowParams, bundle);
                            } else {
                                // The form that takes billingFlowParams is used only when
                                // skuToReplace is non-null. Otherwise the form taking the SKU and
                                // the value of b() is used.
                                buyIntentCallable = skuToReplace != null ? new BuyIntentCallable(billingClientImpl, billingFlowParams, firstSku) : new BuyIntentCallable(billingClientImpl, firstSku, itemType);
                            }
                            // The callable goes to f with 5000 ms and null, and get waits at most
                            // the same 5000 ms. When that time runs out, get throws
                            // TimeoutException, which leads to TIMED_OUT below.
                            Future future = billingClientImpl.f(buyIntentCallable, 5000L, null);
                            try {
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero code is wrapped in a new BillingResult and reported
                                // through e() at once. The break then skips the shared report, and
                                // the switch below sees that raw code.
                                int responseCode = BillingHelper.getResponseCode(buyIntentBundle, "BillingClient");
                                BillingHelper.getDebugMessage(buyIntentBundle, "BillingClient");
                                if (responseCode != 0) {
                                    StringBuilder errorLog = new StringBuilder(52);
                                    errorLog.append("Unable to buy item, Error response code: ");
                                    errorLog.append(responseCode);
                                    BillingHelper.logWarning("BillingClient", errorLog.toString());
                                    result = new BillingResult();
                                    result.responseCode = responseCode;
                                    billingClientImpl.e(result);
                                    break launch;
                                }
                                // On code 0 the PendingIntent stored under BUY_INTENT is handed to
                                // ProxyBillingActivity, which is started from the host activity.
                                // The break after LAUNCHED leaves the block without the shared e()
                                // call, so a successful launch is not passed to e().
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                                result = BillingResults.LAUNCHED;
                                break launch;
                            } catch (TimeoutException | CancellationException e) {
                                StringBuilder timeoutLog = new StringBuilder(String.valueOf(skuListText).length() + 68);
                                timeoutLog.append("Time out while launching billing flow: ; for sku: ");
                                timeoutLog.append(skuListText);
                                timeoutLog.append("; try to reconnect");
                                BillingHelper.logWarning("BillingClient", timeoutLog.toString());
                                result = BillingResults.TIMED_OUT;
                            } catch (Exception e) {
                                StringBuilder exceptionLog = new StringBuilder(String.valueOf(skuListText).length() + 69);
                                exceptionLog.append("Exception while launching billing flow: ; for sku: ");
                                exceptionLog.append(skuListText);
                                exceptionLog.append("; try to reconnect");
                                BillingHelper.logWarning("BillingClient", exceptionLog.toString());
                                result = BillingResults.NOT_READY;
                            }
                        }
                    }
                }
                billingClientImpl.e(result);
            }

            // Codes are matched by number alone, so the message depends on the responseCode
            // carried by the result. Any code not listed shows no message.
            switch (result.responseCode) {
                case -3:
                    adapter.messageSender.showMessage("Servicio Fuera de Tiempo");
                    break;
                case -2:
                    adapter.messageSender.showMessage("Caracter\u00edstica no Soportada");
                    break;
                case -1:
                    adapter.messageSender.showMessage("Servicio Desconectado");
                    break;
                case 4:
                    adapter.messageSender.showMessage("Compra No Disponible");
                    break;
                case 5:
                    adapter.messageSender.showMessage("Error de Desarrollo");
                    break;
                case 7:
                    adapter.messageSender.showMessage("Elemento Comprado Anteriormente");
                    break;
            }
        }
    }
}
