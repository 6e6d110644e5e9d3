// Stand-in for the Play Billing library's service connection: finishes setup once the billing service is bound.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.billing.BillingSetupListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.vending.billing.IInAppBillingService;

public class BillingServiceConnection implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingSetupListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A remote (real) Play binder has no local interface; only an in-process service is usable here.
        IInterface local = binder == null ? null : binder.queryLocalInterface(IInAppBillingService.DESCRIPTOR);
        if (!(local instanceof IInAppBillingService)) {
            client.a = 0;
            listener.onSetupFinished(BillingResults.BILLING_UNAVAILABLE);
            return;
        }
        IInAppBillingService service = (IInAppBillingService) local;
        String pkg = client.e.getPackageName();
        int api = 0;
        // These probes run on the thread that calls onServiceConnected, which is the main thread.
        // The library runs them on a background thread.
        for (int v = 15; v >= 3 && api == 0; v--) {
            if (service.isBillingSupported(v, pkg, "inapp") == 0) {
                api = v;
            }
        }
        client.h = service.isBillingSupported(3, pkg, "subs") == 0;
        client.i = service.isBillingSupported(5, pkg, "subs") == 0;
        client.k = api >= 6;
        client.l = api >= 9;
        client.p = api >= 12;
        client.n = api >= 14;
        client.o = api >= 15;
        client.service = service;
        client.a = 2;
        listener.onSetupFinished(BillingResults.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told of the disconnect; the library calls the listener's
        // onBillingServiceDisconnected here.
        client.service = null;
        client.a = 0;
    }
}
