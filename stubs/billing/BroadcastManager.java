// Stand-in for the Play Billing library's broadcast manager: the context the purchases receiver is registered on.
package billing;

import android.content.Context;

public class BroadcastManager {
    public final Context c;
    public final PurchasesUpdatedReceiver d;

    public BroadcastManager(Context context, PurchasesListener listener) {
        c = context;
        d = new PurchasesUpdatedReceiver(this, listener);
    }
}
