package app.ads;

import android.content.Context;

import app.initialization.ActionEvent;
import app.initialization.ActionInterface;

/**
 * Stand-in for the ads SDK's initializer (the SDK is not served). There is no ad network: it reports
 * itself ready at once by calling the listener, as the SDK does when its initialization completes.
 */
public final class AdHelper {

    private AdHelper() {
    }

    public static void initialize(Context context, ActionInterface listener) {
        listener.run(new ActionEvent());
    }
}
