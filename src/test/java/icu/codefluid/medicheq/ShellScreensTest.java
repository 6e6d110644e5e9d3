/*
 * Checks the screens reached from MainActivity's content: the home entries that open the tools,
 * the settings for age and menu layout, and the about screen with its credits and links. It uses
 * MainScreenTest's helpers, so each test starts at home through launchHome, and state flows
 * through the same "Settings" preferences. The saved age reaches GeneralOptionsActivity, and
 * whichMenu picks the home layout on the next launch. clicked ties a view's click to the Intent
 * that click started.
 */
package icu.codefluid.medicheq;

import static icu.codefluid.medicheq.MainScreenTest.idle;
import static icu.codefluid.medicheq.MainScreenTest.launchHome;
import static icu.codefluid.medicheq.MainScreenTest.prefs;
import static icu.codefluid.medicheq.MainScreenTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import app.pressure.PressureCalcFragment;
import app.ui.AboutFragment;
import app.ui.ConfigFragment;
import app.ui.CreditFragment;
import app.ui.HomeFragment;
import icu.codefluid.medicheq.Activities.GeneralOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static Intent clicked(MainActivity main, View view) {
        view.performClick();
        // Returns the next Intent the activity started, or null when the click started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeListOrGridEntriesOpenTheirTool() {
        MainActivity main = launchHome();
        HomeFragment home = (HomeFragment) select(main, R.id.nav_home);
        // With no whichMenu stored, home shows the vertical list and hides the grid.
        assertEquals(View.VISIBLE, home.binding.svVerticalMenu.getVisibility());
        assertEquals(View.GONE, home.binding.llSquareMenu.getVisibility());
        View[] rows = {home.binding.llPressure, home.binding.llOxygen, home.binding.llTemperature,
                home.binding.llHeart, home.binding.llIMC, home.binding.llRespiratory};
        // Row order maps to optionSelected as pressure 0, oxygen 1, temperature 2, heart 3, IMC 4
        // and respiratory 5, and every row opens GeneralOptionsActivity.
        for (int option = 0; option < 6; option++) {
            Intent intent = clicked(main, rows[option]);
            assertEquals(GeneralOptionsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(option, intent.getIntExtra("optionSelected", -1));
        }

        // whichMenu 2 selects the grid; launchHome shows home directly, so the fragment is found
        // by its tag rather than through the drawer.
        prefs().edit().putInt("whichMenu", 2).commit();
        main = launchHome();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("getHome");
        assertEquals(View.GONE, home.binding.svVerticalMenu.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llSquareMenu.getVisibility());
        View[] cards = {home.binding.cvPressure, home.binding.cvOxygen, home.binding.cvTemperature,
                home.binding.cvHeart, home.binding.cvImc, home.binding.cvRespiratory};
        for (int option = 0; option < 6; option++) {
            assertEquals(option, clicked(main, cards[option]).getIntExtra("optionSelected", -1));
        }
    }

    @Test
    public void settingsSaveAnAgeThatTheCalculatorsPrefill() {
        prefs().edit().putInt("age", 40).commit();
        ConfigFragment config = (ConfigFragment) select(launchHome(), R.id.nav_config);
        // A stored age appears in the field when the settings open.
        assertEquals("40", config.binding.tietSetAge.getText().toString());
        config.binding.tietSetAge.setText("30");
        config.binding.bSetAge.performClick();
        assertEquals("Se ha guardado la edad", ShadowToast.getTextOfLatestToast());
        assertEquals(30, prefs().getInt("age", -1));

        // Launched with no extras, GeneralOptionsActivity shows PressureCalcFragment, whose age
        // field is filled from the stored age.
        GeneralOptionsActivity tool = Robolectric.buildActivity(GeneralOptionsActivity.class).setup().get();
        idle();
        PressureCalcFragment pressure =
                (PressureCalcFragment) tool.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("30", pressure.binding.etAge.getText().toString());
    }

    @Test
    public void settingsRefuseOtherAgesStoreTheMenuAndAnnounceCredits() {
        ConfigFragment config = (ConfigFragment) select(launchHome(), R.id.nav_config);
        // Zero, negatives, empty input, letters and decimals are all refused with the same toast,
        // and age stays unset, so the default -1 comes back.
        for (String age : new String[] {"0", "-3", "", "abc", "2.5"}) {
            config.binding.tietSetAge.setText(age);
            config.binding.bSetAge.performClick();
            assertEquals("Debes ingresar un valor mayor o igual que 1", ShadowToast.getTextOfLatestToast());
            assertEquals(-1, prefs().getInt("age", -1));
        }
        // With no whichMenu stored the switch starts checked, and each click flips it, storing 2
        // and then 1.
        assertTrue(config.binding.scChooseMenu.isChecked());
        config.binding.scChooseMenu.performClick();
        assertEquals(2, prefs().getInt("whichMenu", 0));
        config.binding.scChooseMenu.performClick();
        assertEquals(1, prefs().getInt("whichMenu", 0));
        config.binding.llChangeCredits.performClick();
        assertEquals("Muy Pronto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionOpensCreditsOnTheBackStackAndTheLinks() {
        MainActivity main = launchHome();
        AboutFragment about = (AboutFragment) select(main, R.id.nav_about);
        assertEquals("Versión 1.0", about.binding.tvVersionAbout.getText().toString());

        // CreditFragment goes on the back stack, so back pops it and About returns with no entries
        // left.
        about.binding.tvCredit.performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CreditFragment);
        assertEquals("Créditos", main.getSupportActionBar().getTitle().toString());
        main.onBackPressed();
        idle();
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);

        // Each link row starts a VIEW Intent for its address; with no Facebook app installed, that
        // row uses the web address.
        assertEquals("https://samplestudio.example", clicked(main, about.binding.tvSiteWeb).getDataString());
        assertEquals("https://www.youtube.com/c/samplestudio", clicked(main, about.binding.tvYouTube).getDataString());
        Intent facebook = clicked(main, about.binding.tvFacebook);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/SampleStudio", facebook.getDataString());
    }

    @Test
    public void facebookRowUsesTheAppLinkOnlyWhenTheAppIsEnabled() {
        MainActivity main = launchHome();
        AboutFragment about = (AboutFragment) select(main, R.id.nav_about);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.facebook.katana";
        app.versionCode = 3002850;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.enabled = true;
        // Registering the package with its application enabled makes the row see the app as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/SampleStudio",
                clicked(main, about.binding.tvFacebook).getDataString());

        // The same object, disabled and installed again, replaces the entry, and the row goes back
        // to the web address.
        app.applicationInfo.enabled = false;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        assertEquals("https://www.facebook.com/SampleStudio", clicked(main, about.binding.tvFacebook).getDataString());
    }
}
