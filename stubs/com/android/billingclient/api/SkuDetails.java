// Stand-in for the Play Billing library's SkuDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The raw JSON. */
    public final String a;
    /** The parsed JSON. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        // An empty productId or type is accepted here; the library's constructor throws
        // IllegalArgumentException for either.
        b = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return b.optString("productId");
    }

    /** The item type ("inapp", "subs"). */
    public String b() {
        return b.optString("type");
    }

    /** The SKU's package name, "" when absent. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
