/*
 * Wraps one Context for small UI side effects: short toasts, scrolling the first ScrollView under
 * a root to its bottom, a 300 ms vibration and reading the installed version name. The methods
 * don't depend on each other and keep no state beyond the context.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

/**
 * The screens' small helper: toasts, scrolling a result into view, the chronometer's signal and the app's
 * version name.
 */
public class MessageHelper {

    private final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Scrolls the first ScrollView of the screen to its bottom, where the result is shown. */
    public void scrollDown(View root) {
        ScrollView scrollView = findScrollView(root);
        if (scrollView != null) {
            // Posted rather than called directly, so the scroll runs after the pending layout,
            // when the newly shown result already has its height.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    /**
     * Searches depth-first and pre-order: a view is checked before its children, and children left
     * to right. The outermost, first ScrollView wins; returns null when there is none.
     */
    private static ScrollView findScrollView(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chronometer's signal, given with its beep at start, stop and end: a short vibration. */
    public void onTimerEvent() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator get no signal and no error.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }

    /** The app's version name, as Splash reads it; "" when the package can't be read. */
    public String getVersionName() {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName also yields the empty string, so callers never receive null.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
