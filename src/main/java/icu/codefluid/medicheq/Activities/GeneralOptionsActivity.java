/*
 * Hosts one calculator screen chosen by the launching intent. onCreate applies the stored day or
 * night theme, then inflates the layout and checks its views. It then wires the toolbar and the
 * bottom navigation and passes the chosen fragment to showFragment, which swaps it into the
 * container. Bottom navigation selections go to a MenuItemHandler built with this activity. The
 * binding is set in onCreate and cleared in onDestroy, so it only holds views between the two.
 */
package icu.codefluid.medicheq.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.attrs.NumericFieldCheck;

import icu.codefluid.medicheq.R;

import java.util.Objects;

import app.frequency.FrequencyCalcFragment;
import app.massindex.MassCalcFragment;
import app.navigation.MenuItemHandler;
import app.navigation.PrefsApplication;
import app.pressure.PressureCalcFragment;
import app.respiratory.RespiratoryCalcFragment;

import app.databinding.ToolbarBinding;

import databinding.GeneralOptionsBinding;

import app.optionone.OptionOneFragment;
import app.optiontwo.OptionTwoFragment;

public class GeneralOptionsActivity extends AppCompatActivity {

    /**
     * Used when the intent carries no "optionSelected" extra; onCreate maps it to the pressure
     * calculator.
     */
    public static final int DEFAULT_OPTION = 0;

    public GeneralOptionsBinding binding;
    /**
     * Read from the intent in onCreate; each value from 0 to 5 picks one fragment.
     */
    public int selectedOption;

    /**
     * The field initializer runs when the activity object is constructed, before onCreate. The
     * handler therefore gets this activity before any of its views exist.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new MenuItemHandler(this);

    /**
     * Replaces whatever is in the container without adding a back stack entry, so back leaves the
     * activity instead of restoring an earlier fragment.
     */
    public void showFragment(Fragment option) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, option, null);
        ft.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and inflation, or the views are styled
        // with the manifest theme.
        if (new PrefsApplication(getApplicationContext()).isNightMode()) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }

        super.onCreate(savedInstanceState);

        // bind the layout views; a missing one is reported by its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_pressure, null, false);
        // missingId always holds the id of the next view to be checked, so the exception below
        // names the first absent one. For example, if the bottom navigation is found but the
        // container is not, it reports the container.
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) NumericFieldCheck.findChildViewById(view, R.id.bottom_navigation);
        if (bottomNavigationView != null) {
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) NumericFieldCheck.findChildViewById(view, R.id.container);
            if (container != null) {
                View toolbarView = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView, 0);
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    binding = new GeneralOptionsBinding(root, bottomNavigationView, container, toolbarBinding);
                    setContentView(root);
                    setTitle("");

                    Toolbar toolbar = findViewById(R.id.toolbar);
                    toolbar.setNavigationIcon(R.drawable.ic_back_light);
                    setSupportActionBar(toolbar);
                    // setSupportActionBar has just installed the toolbar, so requireNonNull passes
                    // here; the second getSupportActionBar call relies on that.
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);

                    final BottomNavigationView navigation = binding.bottomNavigation;
                    navigation.setOnNavigationItemSelectedListener(navigationListener);

                    Intent intent = getIntent();
                    // With no extra, DEFAULT_OPTION 0 opens PressureCalcFragment.
                    selectedOption = intent.getIntExtra("optionSelected", DEFAULT_OPTION);

                    Fragment fragment;

                    // Any value outside 0 to 5 returns early, so showFragment is never called and
                    // the container stays empty.
                    if (selectedOption == 0) {
                        fragment = new PressureCalcFragment();
                    } else if (selectedOption == 1) {
                        fragment = new OptionOneFragment();
                    } else if (selectedOption == 2) {
                        fragment = new OptionTwoFragment();
                    } else if (selectedOption == 3) {
                        fragment = new FrequencyCalcFragment();
                    } else if (selectedOption == 4) {
                        fragment = new MassCalcFragment();
                    } else if (selectedOption == 5) {
                        fragment = new RespiratoryCalcFragment();
                    } else {
                        return;
                    }

                    showFragment(fragment);
                    return;
                }
                // Reached only when the toolbar lookup returned null.
                missingId = R.id.toolbar;
            }
        }
        // Control reaches here only after one lookup returned null; getResourceName turns the id
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // No back stack entries come from showFragment, so super closes the activity, and the
        // slide pair animates that exit.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references; nothing may read binding after this.
        binding = null;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, so the toolbar arrow closes the screen; returning true marks the
        // up event as handled.
        onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        return true;
    }
}
