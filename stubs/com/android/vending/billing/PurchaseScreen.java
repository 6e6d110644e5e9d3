// Stand-in for the Play Store's purchase screen, for tests only: it answers "not purchased" (RESPONSE_CODE 1)
// unless the test called PlayBillingStandIn.approveNextPurchase().
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayBillingStandIn store = PlayBillingStandIn.current();
        Intent result = new Intent();
        if (store != null && store.takeApproval()) {
            result.putExtra("RESPONSE_CODE", 0);
            result.putExtra("INAPP_PURCHASE_DATA", store.own(getIntent().getStringExtra("sku")));
            result.putExtra("INAPP_DATA_SIGNATURE", "");
            setResult(RESULT_OK, result);
        } else {
            result.putExtra("RESPONSE_CODE", 1);
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
