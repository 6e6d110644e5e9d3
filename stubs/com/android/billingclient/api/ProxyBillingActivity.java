// Stand-in for the Play Billing library's ProxyBillingActivity: runs Play's buy intent and broadcasts its outcome.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import billinginternal.BillingHelper;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
            try {
                startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
            } catch (IntentSender.SendIntentException ex) {
                onActivityResult(100, RESULT_CANCELED, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Bundle extras = data == null ? null : data.getExtras();
            Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
            if (extras != null) {
                update.putExtras(extras);
            }
            update.putExtra("RESPONSE_CODE", BillingHelper.getResponseCode(extras, "ProxyBillingActivity"));
            sendBroadcast(update);
        }
        finish();
    }
}
