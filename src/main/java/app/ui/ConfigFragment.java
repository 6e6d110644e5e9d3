/*
 * Builds the settings screen. The layout is inflated, six views are bound by hand, and the age
 * field and menu switch are filled from stored preferences. Listeners then write changes back:
 * ToggleListener saves the switch as whichMenu, and ClickAction handles the credits row and the
 * age button. Both listeners read this fragment's binding, preferences and notifier, which are
 * assigned before the listeners are attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.attrs.NumericFieldCheck;
import app.databinding.FragmentConfigBinding;
import app.navigation.PrefsApplication;
import app.util.MessageHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

import java.util.Objects;

public class ConfigFragment extends Fragment {

    /**
     * Assigned in onCreateView; ClickAction reads the age field through it.
     */
    public FragmentConfigBinding binding;

    public View rootView;

    /**
     * ClickAction and ToggleListener also write settings through this.
     */
    public PrefsApplication preferences;
    public MessageHelper notifier;

    public ConfigFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_config, container, false);
        // missingId always holds the ID about to be looked up, so a null lookup is reported by
        // that ID; a layout lacking llChooseMenu fails naming llChooseMenu.
        int missingId = R.id.bSetAge;
        Button bSetAge = (Button) NumericFieldCheck.findChildViewById(view, R.id.bSetAge);
        if (bSetAge != null) {
            missingId = R.id.llChangeCredits;
            LinearLayout llChangeCredits = (LinearLayout) NumericFieldCheck.findChildViewById(view, R.id.llChangeCredits);
            if (llChangeCredits != null) {
                missingId = R.id.llChooseMenu;
                LinearLayout llChooseMenu = (LinearLayout) NumericFieldCheck.findChildViewById(view, R.id.llChooseMenu);
                if (llChooseMenu != null) {
                    missingId = R.id.scChooseMenu;
                    SwitchCompat scChooseMenu = (SwitchCompat) NumericFieldCheck.findChildViewById(view, R.id.scChooseMenu);
                    if (scChooseMenu != null) {
                        missingId = R.id.tietSetAge;
                        TextInputEditText tietSetAge = (TextInputEditText) NumericFieldCheck.findChildViewById(view, R.id.tietSetAge);
                        if (tietSetAge != null) {
                            missingId = R.id.tilSetAge;
                            TextInputLayout tilSetAge = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilSetAge);
                            if (tilSetAge != null) {
                                FrameLayout rootLayout = (FrameLayout) view;
                                binding = new FragmentConfigBinding(rootLayout, bSetAge, llChangeCredits, llChooseMenu, scChooseMenu, tietSetAge, tilSetAge);

                                rootView = rootLayout;

                                preferences = new PrefsApplication(rootView.getContext());
                                notifier = new MessageHelper(rootView.getContext());

                                // The stored int becomes editable text, which ClickAction parses
                                // back when the button is pressed.
                                binding.tietSetAge.setText(String.valueOf(preferences.getAge()));

                                // An absent key defaults to 1, so a fresh install shows the switch
                                // checked. ToggleListener writes 1 for checked and 2 for
                                // unchecked.
                                int whichMenu = preferences.prefs.getInt("whichMenu", 1);

                                binding.scChooseMenu.setChecked(whichMenu == 1);

                                // Attached after setChecked, so restoring the saved state does not
                                // fire the listener and write the value back.
                                binding.scChooseMenu.setOnCheckedChangeListener(new ToggleListener(this));

                                // Action 0 gives the credits row its notice, and action 1 checks
                                // and saves the age.
                                binding.llChangeCredits.setOnClickListener(new ClickAction(this, 0));
                                binding.bSetAge.setOnClickListener(new ClickAction(this, 1));

                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireActivity throws if the fragment is detached, and requireNonNull fails fast when
        // there is no support action bar.
        Objects.requireNonNull(((MainActivity) requireActivity())
                .getSupportActionBar())
                .setTitle(
                        getString(R.string.nav_config));
    }

    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(((MainActivity) requireActivity())
                .getSupportActionBar())
                .setTitle(
                        getString(R.string.nav_config));
    }
}
