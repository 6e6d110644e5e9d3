/*
 * Runs MainActivity under Robolectric to check the version screen versus the home screen, the
 * drawer, night mode, the rating prompt, the Sabbath window that suppresses ads, and the drawer's
 * destinations and actions. Launches share state only through the "Settings" preferences and the
 * default time zone. Helpers write preferences before a launch, launch builds a fresh activity and
 * idles the looper, and tests read the preferences back afterwards. setDay changes the JVM default
 * zone, which restoreZone puts back after every test; ShellScreensTest reuses the static helpers.
 */
package icu.codefluid.medicheq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.ui.AboutFragment;
import app.ui.ConfigFragment;
import app.ui.HomeFragment;
import app.ui.VersionFragment;
import icu.codefluid.medicheq.Activities.GeneralOptionsActivity;
import icu.codefluid.medicheq.Activities.support.ContributeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Captured once at class load, so the zone that setDay replaces can be restored.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private ActivityController<MainActivity> controller;

    @After
    public void restoreZone() {
        // Without this, a zone shifted by setDay would leak into later tests in the same JVM.
        TimeZone.setDefault(ZONE);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    static void idle() {
        // Advancing the clock by one second also runs tasks posted with delays up to that long,
        // not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Launches the main screen past the first launch of this version, so it shows the home screen. */
    static MainActivity launchHome() {
        // A launch stores "1.0" under newVersion, as the first test shows; writing it beforehand
        // makes this launch count as a later one, so home is shown.
        prefs().edit().putString("newVersion", "1.0").commit();
        return launch();
    }

    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static Fragment select(MainActivity main, int item) {
        // Goes through the menu's identifier action, so the activity's navigation listener handles
        // the choice the way it would handle a tap.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Moves the default zone so that the local time now is the given day and hour. */
    private static void setDay(int dayOfWeek, int hour) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar wanted = (Calendar) now.clone();
        wanted.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        wanted.set(Calendar.HOUR_OF_DAY, hour);
        wanted.set(Calendar.MINUTE, 30);
        // The gap between UTC now and the target day and hour of the current week becomes the raw
        // offset of a new default zone. Minute 30 keeps the time clear of hour edges. Example: a
        // UTC now of Wednesday 10:00 with a target of Friday 16 gives 2 days and 6.5 hours,
        // 196,200,000 ms, so local time reads Friday 16:30. DAY_OF_WEEK moves within the current
        // week, so the offset stays within about a week and fits in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted.getTimeInMillis() - now.getTimeInMillis()), "test"));
    }

    @Test
    public void firstLaunchOfAVersionShowsVersionsLaterLaunchesHome() {
        MainActivity main = launch();
        // The first launch, with no version stored, shows VersionFragment under the tag getVersion
        // and records the version; the second launch finds that record and shows home.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("getVersion") instanceof VersionFragment);
        assertEquals("Versiones", main.getSupportActionBar().getTitle().toString());
        assertEquals("1.0", prefs().getString("newVersion", null));

        main = launch();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("getHome") instanceof HomeFragment);
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_home).isChecked());
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would advance it. */
    private static void settle(MainActivity main) {
        // Twenty 50 ms steps cover one second of the slide, and each computeScroll moves the
        // drawer the way a drawn frame would.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void homeButtonOpensTheDrawerAndBackClosesOrOpensIt() {
        MainActivity main = launchHome();
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the navigation button among them opens the
            // drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        settle(main);
        // Back first closes the open drawer; once it is closed, back opens it instead of finishing
        // the activity.
        assertFalse(main.drawerLayout.isDrawerVisible(Gravity.START));
        main.onBackPressed();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void nightModeSwitchStoresItAndRecreatesWithTheDarkTheme() {
        prefs().edit().putString("newVersion", "1.0").commit();
        // The controller is kept because the theme switch recreates the activity, and
        // controller.get() then returns the new instance.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(R.style.LightTheme, main.getThemeResId());
        main.sw.performClick();
        idle();
        assertTrue(prefs().getBoolean("NightMode", false));
        assertEquals(R.style.DarkTheme, controller.get().getThemeResId());
        assertTrue(controller.get().sw.isChecked());
        // GeneralOptionsActivity also reads the stored NightMode flag and starts dark.
        assertEquals(R.style.DarkTheme,
                Robolectric.buildActivity(GeneralOptionsActivity.class).setup().get().getThemeResId());
    }

    @Test
    public void everyFourthLaunchAsksForARatingUntilThisVersionIsRated() {
        // openTimes counts launches: 2 becomes 3 with no prompt, and the next launch, the fourth,
        // resets it to 0 and shows the rating dialog.
        prefs().edit().putInt("openTimes", 2).commit();
        launchHome();
        assertEquals(3, prefs().getInt("openTimes", -1));
        assertNull(ShadowDialog.getLatestDialog());

        launch();
        assertEquals(0, prefs().getInt("openTimes", -1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rbRate)).setRating(5);
        assertFalse(dialog.isShowing());
        assertEquals("1.0", prefs().getString("rate", null));

        prefs().edit().putInt("openTimes", 3).commit();
        launch();
        assertEquals(0, prefs().getInt("openTimes", -1));
        // With this version rated, the counter still wraps to 0 but no new dialog appears, so the
        // latest dialog is still the old one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sabbathFromFridayAfternoonToSaturdayNightRequestsNoAd() {
        // Friday 16:30 local time falls inside the window: the flag is set and the home banner
        // never gets an ad request.
        setDay(Calendar.FRIDAY, 16);
        HomeFragment home = (HomeFragment) select(launchHome(), R.id.nav_home);
        assertTrue(prefs().getBoolean("isSabbath", false));
        assertNull(home.binding.adHome.lastRequest);

        // Each later case first stores the opposite flag, so the assertion shows that the launch
        // recomputed it.
        prefs().edit().putBoolean("isSabbath", false).commit();
        setDay(Calendar.SATURDAY, 22);
        launch();
        assertTrue(prefs().getBoolean("isSabbath", false));

        // Sunday 12:30 falls outside the window: the flag is false and an ad request is made.
        setDay(Calendar.SUNDAY, 12);
        home = (HomeFragment) select(launch(), R.id.nav_home);
        assertFalse(prefs().getBoolean("isSabbath", true));
        assertNotNull(home.binding.adHome.lastRequest);

        prefs().edit().putBoolean("isSabbath", true).commit();
        setDay(Calendar.THURSDAY, 23);
        launch();
        assertFalse(prefs().getBoolean("isSabbath", true));

        // Saturday 23:30 and Friday 10:30 lie just outside the window's end and start.
        for (int[] after : new int[][] {{Calendar.SATURDAY, 23}, {Calendar.FRIDAY, 10}}) {
            prefs().edit().putBoolean("isSabbath", true).commit();
            setDay(after[0], after[1]);
            launch();
            assertFalse(prefs().getBoolean("isSabbath", true));
        }
    }

    @Test
    public void drawerScreensReplaceTheContentAndSetTheTitle() {
        MainActivity main = launchHome();
        // Each destination replaces content_frame and sets its own title, and returning to home
        // restores the app's title.
        assertTrue(select(main, R.id.nav_about) instanceof AboutFragment);
        assertEquals("Acerca de", main.getSupportActionBar().getTitle().toString());
        assertTrue(select(main, R.id.nav_config) instanceof ConfigFragment);
        assertEquals("Configuración", main.getSupportActionBar().getTitle().toString());
        assertTrue(select(main, R.id.nav_versions) instanceof VersionFragment);
        assertEquals("Versiones", main.getSupportActionBar().getTitle().toString());
        assertTrue(select(main, R.id.nav_home) instanceof HomeFragment);
        assertEquals("MediCheq", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerActionsOpenSupportShareAppsAndConfirmExit() {
        MainActivity main = launchHome();
        // Support starts ContributeActivity; share wraps a plain-text SEND, whose text ends with
        // the app's store page, in a chooser; apps opens a VIEW of the developer page.
        select(main, R.id.nav_support);
        assertEquals(ContributeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        select(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=icu.codefluid.medicheq"));

        select(main, R.id.nav_apps);
        Intent apps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        assertTrue(apps.getDataString().startsWith("http://play.google.com/store/apps/dev?id="));

        select(main, R.id.nav_exit);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative dismisses the dialog and keeps the activity running; only the positive button
        // finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        select(main, R.id.nav_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
