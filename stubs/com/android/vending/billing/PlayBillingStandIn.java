// Stand-in for the Play Store's in-app billing service, for tests only: an in-process Binder with the app's nine
// support levels. It answers "not purchased" unless a test calls own(sku) or approveNextPurchase().
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayBillingStandIn extends Binder implements IInAppBillingService {
    private static PlayBillingStandIn current;
    private static final String[] LEVELS = {"stone", "Piedra", "tin", "Esta\u00f1o", "copper", "Cobre",
            "bronze", "Bronce", "iron", "Hierro", "silver", "Plata", "gold", "Oro", "platinum", "Platino",
            "palladium", "Paladio"};

    private final Context context;
    private final Map<String, String> catalog = new LinkedHashMap<>();
    /** Owned purchases: token to product id. */
    private final Map<String, String> owned = new LinkedHashMap<>();
    private final List<String> consumed = new ArrayList<>();
    private boolean approveNext;
    private int serial;

    public PlayBillingStandIn(Context context) {
        this.context = context.getApplicationContext();
        attachInterface(this, DESCRIPTOR);
        current = this;
        // Play shows each title followed by the app's store listing name.
        String listing = this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()) + " - Signos Vitales";
        for (int n = 1; n <= 9; n++) {
            String id = "00" + n + "_level_" + LEVELS[2 * n - 2];
            String name = LEVELS[2 * n - 1];
            catalog.put(id, "{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"Nivel " + name + " ("
                    + listing + ")\",\"price\":\"US$" + n + ".00\",\"description\":\"Apoyo nivel " + name
                    + "\",\"skuDetailsToken\":\"standin:" + id + "\"}");
        }
    }

    public static PlayBillingStandIn current() {
        return current;
    }

    /** Test call: records a purchase of sku as owned; returns its purchase data. */
    public synchronized String own(String sku) {
        String token = "standin-token-" + (++serial);
        owned.put(token, sku);
        return purchaseJson(token);
    }

    /** Test call: the next purchase screen completes the purchase instead of cancelling. */
    public synchronized void approveNextPurchase() {
        approveNext = true;
    }

    public synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    public synchronized List<String> owned() {
        return new ArrayList<>(owned.values());
    }

    public synchronized List<String> consumedTokens() {
        return new ArrayList<>(consumed);
    }

    private String purchaseJson(String token) {
        // This data has no orderId or purchaseTime fields, both of which Play's purchase data
        // carries.
        return "{\"productId\":\"" + owned.get(token) + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"packageName\":\"" + context.getPackageName() + "\"}";
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Only versions 3 to 9 get 0, so client features tied to later versions stay off; Play
        // supports later versions too.
        return apiVersion >= 3 && apiVersion <= 9 ? 0 : 3;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        // The type argument is ignored, so a subs query also returns these inapp items; Play
        // returns only items of the type asked for.
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            if (catalog.containsKey(id)) {
                details.add(catalog.get(id));
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        // The type and continuation token are ignored, so every owned purchase comes back in one
        // answer.
        for (Map.Entry<String, String> purchase : owned.entrySet()) {
            data.add(purchaseJson(purchase.getKey()));
            // Each purchase gets an empty signature; Play signs the data of every purchase.
            signatures.add("");
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        Bundle answer = new Bundle();
        // The type and extras are ignored, so a replace-SKU request buys like a plain one, unlike
        // Play.
        if (!catalog.containsKey(sku)) {
            answer.putInt("RESPONSE_CODE", 4);
        } else if (owned.containsValue(sku)) {
            answer.putInt("RESPONSE_CODE", 7);
        } else {
            Intent screen = new Intent(context, PurchaseScreen.class).putExtra("sku", sku);
            answer.putInt("RESPONSE_CODE", 0);
            answer.putParcelable("BUY_INTENT",
                    PendingIntent.getActivity(context, ++serial, screen, PendingIntent.FLAG_IMMUTABLE));
        }
        return answer;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        if (owned.remove(purchaseToken) == null) {
            return 8;
        }
        consumed.add(purchaseToken);
        return 0;
    }
}
