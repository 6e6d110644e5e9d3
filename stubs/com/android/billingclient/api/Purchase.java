// Stand-in for the Play Billing library's Purchase and Purchase.PurchasesResult.
package com.android.billingclient.api;

import android.os.Bundle;

import billing.BillingResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject parsed;

    Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.parsed = new JSONObject(json);
    }

    /** The purchase token, null when the purchase carries none. */
    public String a() {
        // This gives null when the key is absent and never reads "token". The library falls back
        // from "token" to "purchaseToken" and gives "" when neither is present.
        return parsed.has("purchaseToken") ? parsed.optString("purchaseToken") : null;
    }

    /** The product id. */
    public String b() {
        return parsed.optString("productId");
    }

    /**
     * The purchases of a Play answer: its data list, else its single purchase; null when it holds none or one
     * does not parse.
     */
    public static List<Purchase> fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null) {
            String single = bundle.getString("INAPP_PURCHASE_DATA");
            if (single == null) {
                return null;
            }
            data = new ArrayList<>();
            data.add(single);
            signatures = new ArrayList<>();
            signatures.add(bundle.getString("INAPP_DATA_SIGNATURE"));
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (int index = 0; index < data.size(); index++) {
                purchases.add(new Purchase(data.get(index), signatures == null ? null : signatures.get(index)));
            }
        } catch (JSONException ex) {
            return null;
        }
        return purchases;
    }

    public static class PurchasesResult {
        public final BillingResult result;
        public final List<Purchase> a;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.a = purchases;
        }
    }
}
