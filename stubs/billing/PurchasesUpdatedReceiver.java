// Stand-in for the Play Billing library's PURCHASES_UPDATED receiver: hands the result to the purchases listener.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import billinginternal.BillingHelper;

import com.android.billingclient.api.Purchase;

public class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public boolean registered;
    public final BroadcastManager manager;
    public final PurchasesListener listener;

    public PurchasesUpdatedReceiver(BroadcastManager manager, PurchasesListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        int code = BillingHelper.getResponseCode(extras, "BillingBroadcastManager");
        listener.onPurchasesUpdated(new BillingResult(code), Purchase.fromBundle(extras));
    }
}
