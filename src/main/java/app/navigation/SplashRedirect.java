/*
 * When run, opens MainActivity if the Intro preference is true, or IntroActivity when it is false
 * or missing. It then finishes Splash so Back cannot return to it.
 */
package app.navigation;

import android.content.Intent;

import icu.codefluid.medicheq.Activities.IntroActivity;
import icu.codefluid.medicheq.Activities.Splash;
import icu.codefluid.medicheq.MainActivity;

public final class SplashRedirect implements java.lang.Runnable {
    public final Splash activity;

    @Override
    public final void run() {
        Splash splash = this.activity;
        splash.startActivity(new Intent(splash, splash.preferences.prefs.getBoolean("Intro", false) ? MainActivity.class: IntroActivity.class));
        splash.finish();
    }

    public SplashRedirect(Splash splash) {
        this.activity = splash;
    }
}
