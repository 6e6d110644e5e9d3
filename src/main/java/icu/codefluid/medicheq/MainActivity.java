/*
 * Main screen. onCreate applies the stored theme and sets up the toolbar, the drawer and its
 * night-mode switch. On a fresh start it shows either the version notes or the home fragment. It
 * then updates the sabbath flag from the clock and counts launches to decide when to offer a
 * rating dialog. Drawer clicks go to MenuItemHandler, the switch to ToggleListener and the rating
 * bar to RatingListener, each built with this activity. Back and the toolbar home button both
 * drive the drawer.
 */
package icu.codefluid.medicheq;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.Objects;

import app.util.MessageHelper;

import app.navigation.MenuItemHandler;
import app.navigation.PrefsApplication;
import app.ui.HomeFragment;
import app.ui.ToggleListener;
import app.ui.VersionFragment;

import rating.RatingListener;

public class MainActivity extends AppCompatActivity {

    public PrefsApplication preferences;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public MessageHelper versionChecker;
    public SwitchCompat sw;

    public AlertDialog alertDialog;

    /**
     * Zero baseline shared by the back stack check and the default launch count.
     */
    public static final int INITIAL_STATE = 0;

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        FragmentManager fm = getSupportFragmentManager();
        int entryCount = fm.getBackStackEntryCount();

        if (entryCount > INITIAL_STATE) {
            // pop the top back stack entry
            fm.popBackStack();
        }

        else {
            if (entryCount == INITIAL_STATE) {
                // close the start drawer when it is open
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                    return;
                }
            }

            // Reached only with an empty back stack and a closed drawer.
            if (entryCount == INITIAL_STATE) {
                drawerLayout.openDrawer(Gravity.START);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        preferences = new PrefsApplication(getApplicationContext());
        versionChecker = new MessageHelper(getApplicationContext());

        if (preferences.isNightMode()) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before getSupportActionBar below, or requireNonNull would throw.
        setSupportActionBar(findViewById(R.id.toolbar));

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navView);

        // the night mode switch sits in the navigation header
        View menu = navigationView.getHeaderView(0);
        sw = menu.findViewById(R.id.swModeNight);
        // The switch is set to the stored mode before its listener is attached, so this call does
        // not trigger ToggleListener.
        sw.setChecked(preferences.isNightMode());

        navigationView.setNavigationItemSelectedListener(new MenuItemHandler(this));
        sw.setOnCheckedChangeListener(new ToggleListener(this));

        // After recreation the fragment manager restores the previous fragment itself, so the
        // replace is skipped.
        if (savedInstanceState == null) {
            // The default "1" means a first launch shows the version notes unless the current
            // version name is "1". Storing the new name makes the next launch show home.
            String
                    versionNameNow = versionChecker.getVersionName(),
                    savedVersion = preferences.prefs.getString("newVersion", "1");

            if (!versionNameNow.equals(savedVersion)) {
                String newVersion = versionChecker.getVersionName();
                SharedPreferences.Editor editor = preferences.prefs.edit();
                editor.putString("newVersion", newVersion);
                editor.apply();

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_frame, new VersionFragment(), "getVersion");
                ft.commit();
                navigationView.setCheckedItem(R.id.nav_versions);
                getSupportActionBar().setTitle(getString(R.string.nav_versions));

            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_frame, new HomeFragment(), "getHome");
                ft.commit();
                navigationView.setCheckedItem(R.id.nav_home);
                getSupportActionBar().setTitle(getString(R.string.nav_start));
            }

        }

        // sabbath runs from Friday 16:00 until Saturday 22:xx
        Calendar calendar = Calendar.getInstance();

        // Friday before 16:00 and Saturday from 23:00 clear the flag, as the other days do.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            // For example, Friday 16:05 has hour 16, so the flag is true; Friday 15:59 has hour
            // 15, so it is false.
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 16) {
                preferences.setSabbath(true);
            } else {
                preferences.setSabbath(false);
            }
        }
        else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            // HOUR_OF_DAY 22 covers 22:00 to 22:59, so Saturday 22:59 gives true and 23:00 gives
            // false.
            if (calendar.get(Calendar.HOUR_OF_DAY) <= 22) {
                preferences.setSabbath(true);
            } else {
                preferences.setSabbath(false);
            }
        } else {
            preferences.setSabbath(false);
        }

        // The counter cycles: a stored 0 becomes 1, 1 becomes 2 and 2 becomes 3, while a stored 3
        // resets to 0 and may ask for a rating. The prompt therefore comes on every fourth
        // onCreate, including recreations such as rotation.
        final int TIMES_OPEN = preferences.prefs.getInt("openTimes", INITIAL_STATE);
        if (TIMES_OPEN < 3) {
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putInt("openTimes", TIMES_OPEN + 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putInt("openTimes", 0);
            editor.apply();
            // ask for a rating unless this version was already rated
            if (!preferences.prefs.getString("rate", "p1").equals(versionChecker.getVersionName())) {
                final AlertDialog.Builder alert = new AlertDialog.Builder(this);
                View mView = getLayoutInflater().inflate(R.layout.alert_rate, null);
                RatingBar rbRate = mView.findViewById(R.id.rbRate);
                rbRate.setOnRatingBarChangeListener(new RatingListener(this));
                alert.setView(mView);

                // Kept in a field so onDestroy can dismiss it.
                alertDialog = alert.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button opens the drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The rating dialog would otherwise outlive the activity's window.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

}
