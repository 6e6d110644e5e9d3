/*
 * Routes menu selections from two kinds of screen to the content they open. A handler built for
 * GeneralOptionsActivity maps its calculate and information items to a calculator or information
 * fragment chosen by the activity's selectedOption, and hands that fragment to showFragment. A
 * handler built for MainActivity maps drawer items either to fragments placed in content_frame or
 * to side actions: launching another activity, sharing, opening a store page or confirming exit.
 * The constructor that is called fixes kind, and kind decides how host is cast on every selection.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.frequency.FrequencyCalcFragment;
import app.frequency.FrequencyInfoFragment;
import app.massindex.MassCalcFragment;
import app.massindex.MassInfoFragment;
import app.optionone.OptionOneFragment;
import app.optionone.OptionOneInfoFragment;
import app.optiontwo.OptionTwoFragment;
import app.optiontwo.OptionTwoInfoFragment;
import app.pressure.PressureCalcFragment;
import app.pressure.PressureInfoFragment;
import app.respiratory.RespiratoryCalcFragment;
import app.respiratory.RespiratoryInfoFragment;
import app.ui.AboutFragment;
import app.ui.ConfigFragment;
import app.ui.HomeFragment;
import app.ui.VersionFragment;

import icu.codefluid.medicheq.Activities.GeneralOptionsActivity;
import icu.codefluid.medicheq.Activities.support.ContributeActivity;
import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

public final class MenuItemHandler implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set only by the constructors: 0 for GeneralOptionsActivity and 1 for MainActivity. The
     * switch treats any value other than 0 as the MainActivity case.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve both activities. Its runtime type always matches kind,
     * so the casts below succeed.
     */
    public final Object host;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (kind) {
            case 0: {
                final GeneralOptionsActivity host = (GeneralOptionsActivity) this.host;
                // Read on each selection, so a change to selectedOption takes effect on the next
                // tap. For example, selectedOption 3 with nInformation yields
                // FrequencyInfoFragment, and a value outside 0 to 5 leaves fragment null.
                int nOption = host.selectedOption;
                Fragment fragment = null;

                int id = menuItem.getItemId();
                if (id == R.id.nCalculate) {
                    if (nOption == 0) {
                        fragment = new PressureCalcFragment();
                    } else if (nOption == 1) {
                        fragment = new OptionOneFragment();
                    } else if (nOption == 2) {
                        fragment = new OptionTwoFragment();
                    } else if (nOption == 3) {
                        fragment = new FrequencyCalcFragment();
                    } else if (nOption == 4) {
                        fragment = new MassCalcFragment();
                    } else if (nOption == 5) {
                        fragment = new RespiratoryCalcFragment();
                    }
                } else if (id == R.id.nInformation) {
                    if (nOption == 0) {
                        fragment = new PressureInfoFragment();
                    } else if (nOption == 1) {
                        fragment = new OptionOneInfoFragment();
                    } else if (nOption == 2) {
                        fragment = new OptionTwoInfoFragment();
                    } else if (nOption == 3) {
                        fragment = new FrequencyInfoFragment();
                    } else if (nOption == 4) {
                        fragment = new MassInfoFragment();
                    } else if (nOption == 5) {
                        fragment = new RespiratoryInfoFragment();
                    }
                }

                // A null fragment, from an unknown item id or option, leaves the screen unchanged.
                if (fragment != null) {
                    host.showFragment(fragment);
                }
                // True is returned even when nothing was shown, so the tapped item is still
                // displayed as selected.
                return true;
            }
            default: {
                final MainActivity host = (MainActivity) this.host;
                Fragment fragment = null;
                // Stays 0 for items that start an activity, share, open a link or show a dialog.
                // Only home, about, config and versions set it to 1 and run the fragment
                // transaction below.
                int nFragment = 0;
                final int id = menuItem.getItemId();
                if (id == R.id.nav_home) {
                    nFragment = 1;
                    fragment = new HomeFragment();
                } else if (id == R.id.nav_about) {
                    nFragment = 1;
                    fragment = new AboutFragment();
                } else if (id == R.id.nav_support) {
                    final Intent intent = new Intent(host,
                        ContributeActivity.class);
                    host.startActivity(intent);
                    // Applies the slide animation to the ContributeActivity launch, which is why
                    // it must come right after startActivity.
                    host.overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);

                } else if (id == R.id.nav_config) {
                    nFragment = 1;
                    fragment = new ConfigFragment();
                } else if (id == R.id.nav_share) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String shareBody = "https://play.google.com/store/apps/details?id=";
                        String mainMessage = "*MediCheq*\nTe recomiendo esta aplicación\n\nEs un conjunto de herramientas que te permitirá establecer tus signos vitales, colocando los datos que te arrojen los checadores:\n\n";
                        String shareSub = host.getString(R.string.app_name);
                        intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        // Appending the package name to the store link points the shared text at
                        // this app's own listing.
                        intent.putExtra(Intent.EXTRA_TEXT, mainMessage + shareBody + host.getPackageName());
                        host.startActivity(Intent.createChooser(intent, "Elige uno"));
                    } catch (Exception e) {
                    }

                } else if (id == R.id.nav_versions) {
                    nFragment = 1;
                    fragment = new VersionFragment();
                } else if (id == R.id.nav_apps) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER"));
                    host.startActivity(intent1);
                } else if (id == R.id.nav_exit) {
                    final AlertDialog.Builder mBuilder = new AlertDialog.Builder(host);
                    mBuilder.setTitle(host.getString(R.string.titleAlert));
                    mBuilder.setMessage(host.getString(R.string.messageAlert));

                    // Confirming finishes MainActivity, while cancelling only closes the dialog.
                    mBuilder.setPositiveButton(host.getString(R.string.positiveAlert), (dialog, which) -> {
                        host.finish();
                    });

                    mBuilder.setNegativeButton(host.getString(R.string.negativeAlert),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });

                    mBuilder.show();
                }

                // Insert the fragment by replacing any existing fragment
                if (nFragment == 1) {
                    // The count is read on each pass, but popBackStack is queued rather than run
                    // at once. The count therefore does not shrink mid-loop, and one pop is queued
                    // per entry, which empties the back stack before the new fragment replaces the
                    // old one.
                    for (int i = 0; i < host.getSupportFragmentManager().getBackStackEntryCount(); i++) {
                    /* Pop the back stack */
                        host.getSupportFragmentManager().popBackStack();
                    }
                    FragmentManager fragmentManager = host.getSupportFragmentManager();
                    // The replace is not added to the back stack, so the new page leaves no entry
                    // to pop back to.
                    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();

                    // Mark the selected item as checkable
                    menuItem.setCheckable(true);
                    // Set action bar title
                    host.getSupportActionBar().setTitle(menuItem.getTitle());
                    // Close the navigation drawer
                    host.drawerLayout.closeDrawers();
                }
                return true;
            }
        }
    }

    /**
     * Selects the branch that reads selectedOption and shows calculator or information fragments.
     */
    public MenuItemHandler(GeneralOptionsActivity activity) {
        kind = 0;
        host = activity;
    }

    /**
     * Selects the drawer branch that swaps content_frame or runs the side actions.
     */
    public MenuItemHandler(MainActivity activity) {
        kind = 1;
        host = activity;
    }
}
