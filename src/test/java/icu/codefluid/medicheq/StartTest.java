/*
 * Drives the launch flow under Robolectric: the splash activity, its timed redirect and the
 * four-slide intro. Tests seed the "Settings" preferences before building an activity, because the
 * splash reads them while it is being set up. splashRedirect then advances the main looper's clock
 * to pin the moment the redirect fires. The intro test walks the pager with real button clicks
 * until the last slide stores its flag and opens the main screen.
 */
package icu.codefluid.medicheq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.ui.LayoutFragment;
import icu.codefluid.medicheq.Activities.IntroActivity;
import icu.codefluid.medicheq.Activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Uses commit, which writes synchronously, so the flag is finished before the next activity is
     * built and reads it.
     */
    private static void store(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    /**
     * Pins the redirect between 2.9 and 3 seconds of simulated time. After 2900 ms nothing has
     * been started; after 100 ms more the splash is finishing and has started its next activity,
     * and that intent is returned for the caller to check.
     */
    private static Intent splashRedirect(Splash splash) {
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * With no stored flags (Robolectric gives each test a fresh application), the splash shows its
     * version text and leads to the intro.
     */
    @Test
    public void firstLaunchShowsVersionThenReachesIntro() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("Versión 1.0", ((TextView) splash.findViewById(R.id.tvVersionSplash)).getText().toString());
        assertEquals(IntroActivity.class.getName(), splashRedirect(splash).getComponent().getClassName());
    }

    @Test
    public void launchWithIntroStoredReachesMainAndNightModeDarkensSplash() {
        // Both flags are stored before buildActivity because the splash applies them during setup.
        store("Intro", true);
        store("NightMode", true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View llSplash = splash.findViewById(R.id.llSplash);
        // Night mode shows as a plain ColorDrawable background on the root layout; the cast fails
        // if the background is any other drawable type.
        assertEquals(Color.parseColor("#303030"), ((ColorDrawable) llSplash.getBackground()).getColor());
        assertEquals(MainActivity.class.getName(), splashRedirect(splash).getComponent().getClassName());
    }

    @Test
    public void doneOnLastOfFourSlidesStoresIntroAndOpensMain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(View.GONE, intro.skipButton.getVisibility());
        // Three Next clicks move from slide one to slide four. Idling the main looper after each
        // click lets the pager settle before the button text is read again.
        for (int i = 0; i < 3; i++) {
            assertEquals("Next", intro.nextButton.getText().toString());
            intro.nextButton.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The first fragment the manager reports is expected to be the fourth slide's
        // LayoutFragment, identified by its layout resource.
        assertEquals(R.layout.app_intro_four, ((LayoutFragment) intro.getSupportFragmentManager().getFragments().get(0)).layoutResId);
        assertEquals("Done", intro.nextButton.getText().toString());
        // On the last slide the same button reads "Done". One click stores Intro as true in the
        // activity's own preferences object, starts MainActivity and finishes the intro.
        intro.nextButton.performClick();
        assertTrue(intro.preferences.prefs.getBoolean("Intro", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
