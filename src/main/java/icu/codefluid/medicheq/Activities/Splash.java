/*
 * Shows a splash screen with the app version, using a dark background when night mode is stored.
 * After a delay it posts SplashRedirect, built with this activity, to run on the handler.
 */
package icu.codefluid.medicheq.Activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import icu.codefluid.medicheq.R;

import app.navigation.PrefsApplication;
import app.navigation.SplashRedirect;

public class Splash extends Activity {

    public PrefsApplication preferences;
    /**
     * Created while the activity is constructed on the main thread, so the posted redirect runs on
     * the main looper.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screensplash);
        preferences = new PrefsApplication(getApplicationContext());
        final TextView version = findViewById(R.id.tvVersionSplash);
        LinearLayout llSplash = findViewById(R.id.llSplash);

        if (preferences.isNightMode()) {
            llSplash.setBackgroundColor(Color.parseColor("#303030"));
        }

        // Stays null when the package lookup throws, and that null is what goes into the version
        // text.
        String versionName = null;
        try {
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        version.setText(getString(R.string.app_version, versionName));
        // The delay is in milliseconds, so the redirect runs three seconds after onCreate unless
        // onDestroy removes it first.
        handler.postDelayed(new SplashRedirect(this), 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the pending hand-over.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
