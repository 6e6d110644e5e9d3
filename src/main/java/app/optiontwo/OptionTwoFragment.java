/*
 * Builds the body temperature screen. onCreateView inflates the layout and finds ten required
 * views in order, throwing with the name of the first missing id. After building the binding, it
 * creates prefs, prefills the age field, and clears each field's error as it is edited. It then
 * gives the button to VitalsClickListener and loads a banner unless isSabbath is true.
 * showMedication and hideMedication toggle the medication card and need binding set, so they work
 * only after onCreateView has succeeded.
 */
package app.optiontwo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.databinding.FragmentTemperatureCalcBinding;
import app.databinding.ToolbarBinding;
import app.massindex.ViewAction;
import app.massindex.VitalsClickListener;
import app.navigation.PrefsApplication;

import icu.codefluid.medicheq.R;

/**
 * Body temperature screen. VitalsClickListener classifies the temperature by age and shows or
 * hides the medication card.
 */
public class OptionTwoFragment extends Fragment {

    public static final int DEFAULT_OPTION = 0;

    public FragmentTemperatureCalcBinding binding;
    public View root;
    /**
     * Created in onCreateView from the root's context and reused for the age prefill and the
     * banner check.
     */
    public PrefsApplication prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temperature_calc, container, false);

        // Look up every required view; the first missing one is reported after this block
        int id;
        // A failed lookup breaks out of this block, leaving id on the failing view for the
        // exception below. Only a complete pass builds the binding and returns.
        missingView:
        {
            id = R.id.adTemperatureCalc;
            AdView adTemperatureCalc = (AdView) NumericFieldCheck.findChildViewById(view, id);
            if (adTemperatureCalc == null) {
                break missingView;
            }
            id = R.id.bCalcTemperature;
            MaterialButton bCalcTemperature = (MaterialButton) NumericFieldCheck.findChildViewById(view, id);
            if (bCalcTemperature == null) {
                break missingView;
            }
            id = R.id.cvCalcTemperatureMedication;
            CardView cvCalcTemperatureMedication = (CardView) NumericFieldCheck.findChildViewById(view, id);
            if (cvCalcTemperatureMedication == null) {
                break missingView;
            }
            id = R.id.tietCalcTemperature;
            TextInputEditText tietCalcTemperature = (TextInputEditText) NumericFieldCheck.findChildViewById(view, id);
            if (tietCalcTemperature == null) {
                break missingView;
            }
            id = R.id.tietCalcTemperatureAge;
            TextInputEditText tietCalcTemperatureAge = (TextInputEditText) NumericFieldCheck.findChildViewById(view, id);
            if (tietCalcTemperatureAge == null) {
                break missingView;
            }
            id = R.id.tilCalcTemperature;
            TextInputLayout tilCalcTemperature = (TextInputLayout) NumericFieldCheck.findChildViewById(view, id);
            if (tilCalcTemperature == null) {
                break missingView;
            }
            id = R.id.tilCalcTemperatureAge;
            TextInputLayout tilCalcTemperatureAge = (TextInputLayout) NumericFieldCheck.findChildViewById(view, id);
            if (tilCalcTemperatureAge == null) {
                break missingView;
            }
            // The toolbar is fetched as a plain View and wrapped with kind 1 only after it is
            // found.
            id = R.id.toolbar;
            View toolbarView = NumericFieldCheck.findChildViewById(view, id);
            if (toolbarView == null) {
                break missingView;
            }
            ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
            id = R.id.tvCalcTemperatureResultBody;
            TextView tvCalcTemperatureResultBody = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvCalcTemperatureResultBody == null) {
                break missingView;
            }
            id = R.id.tvCalcTemperatureType;
            TextView tvCalcTemperatureType = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvCalcTemperatureType == null) {
                break missingView;
            }

            // findChildViewById never returns the root, so the inflated root is cast here. A
            // layout whose top view is not a FrameLayout would throw ClassCastException.
            FrameLayout rootLayout = (FrameLayout) view;
            binding = new FragmentTemperatureCalcBinding(rootLayout, adTemperatureCalc, bCalcTemperature,
                    cvCalcTemperatureMedication, tietCalcTemperature, tietCalcTemperatureAge, tilCalcTemperature,
                    tilCalcTemperatureAge, toolbar, tvCalcTemperatureResultBody, tvCalcTemperatureType);
            root = rootLayout;
            // prefs must exist before the age prefill and the banner check, which both read it. A
            // saved age of -1 leaves the age field empty, and any other value, such as 34, is
            // written as "34".
            prefs = new PrefsApplication(root.getContext());

            // Prefill the saved age, if any
            binding.tietCalcTemperatureAge.setText(prefs.getAge() == -1 ? "" : String.valueOf(prefs.getAge()));
            // Remove the error of a field when it is edited again
            binding.tietCalcTemperature.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing on every change means a temperature error lasts only until the next
                    // keystroke. The age field has its own watcher.
                    binding.tilCalcTemperature.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            // A separate watcher is needed because each layout owns its own error. The age prefill
            // above runs before this watcher is attached, so it clears nothing.
            binding.tietCalcTemperatureAge.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.tilCalcTemperatureAge.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            // The listener is given this fragment, and binding is already set at this point. When
            // a click later leads to showMedication or hideMedication, the card reference exists.
            binding.bCalcTemperature.setOnClickListener(new VitalsClickListener(this));

            // Load ad banner
            if (!prefs.isSabbath()) {
                // ViewAction.TERTIARY is passed to AdHelper.initialize unchanged, and the request
                // is built from an empty builder.
                AdHelper.initialize(root.getContext(), ViewAction.TERTIARY);
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                AdRequest request = new AdRequest(builder);
                binding.adTemperatureCalc.loadAd(request);
            }
            return root;
        }
        // Reached only through break, with id still naming the lookup that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the medication indications.
     */
    public void hideMedication() {
        // GONE removes the card from layout space as well as from sight. Calling this before
        // onCreateView has succeeded throws NullPointerException, because binding is still null.
        binding.cvCalcTemperatureMedication.setVisibility(View.GONE);
    }

    /**
     * Shows the medication indications.
     */
    public void showMedication() {
        // Makes the card visible and gives back its space. Calling it while the card is already
        // visible changes nothing.
        binding.cvCalcTemperatureMedication.setVisibility(View.VISIBLE);
    }
}
