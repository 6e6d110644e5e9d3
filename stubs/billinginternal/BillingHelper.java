// Stand-in for the Play Billing library's internal log and response-bundle helper.
package billinginternal;

import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** 6 (ERROR) for no bundle or a code of the wrong type, 0 when the bundle carries no code. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        // A missing or wrongly typed code is not logged here, though the library logs a message
        // for each.
        if (code == null) {
            return 0;
        }
        return code instanceof Integer ? (Integer) code : 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String msg = bundle.getString("DEBUG_MESSAGE");
        return msg == null ? "" : msg;
    }
}
