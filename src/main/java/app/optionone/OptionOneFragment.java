/*
 * Builds the oxygen saturation screen. onCreateView inflates the layout, finds each required view
 * in turn, and throws if any is missing, naming the first missing id. With all views found, it
 * builds the binding, clears the field's error as the user types, hands the button to
 * VitalsClickListener, and loads a banner unless isSabbath is true. binding and root are set only
 * on success and are public, so code given this fragment can reach them.
 */
package app.optionone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.databinding.FragmentOxygenCalcBinding;
import app.databinding.ToolbarBinding;
import app.massindex.VitalsClickListener;
import app.navigation.PrefsApplication;
import app.ui.InitAction;

import icu.codefluid.medicheq.R;

/**
 * Oxygen saturation screen. VitalsClickListener classifies the saturation typed in when the button
 * is clicked.
 */
public class OptionOneFragment extends Fragment {

    public static final int NO_VALUE = 0;
    public static final int DEFAULT_OPTION = 0;

    public FragmentOxygenCalcBinding binding;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot means the view is not attached here; the fragment manager
        // adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_oxygen_calc, container, false);

        // Look up every required view; the first missing one is reported after this block
        int id;
        // The labeled block lets any failed lookup jump past the success path with break. id still
        // holds the id being looked up at that moment, which the code after the block turns into a
        // resource name.
        missingView:
        {
            id = R.id.adOxygenCalc;
            AdView adOxygenCalc = (AdView) NumericFieldCheck.findChildViewById(view, id);
            if (adOxygenCalc == null) {
                break missingView;
            }
            id = R.id.bCalcOxygen;
            MaterialButton bCalcOxygen = (MaterialButton) NumericFieldCheck.findChildViewById(view, id);
            if (bCalcOxygen == null) {
                break missingView;
            }
            id = R.id.tietCalcOxygen;
            TextInputEditText tietCalcOxygen = (TextInputEditText) NumericFieldCheck.findChildViewById(view, id);
            if (tietCalcOxygen == null) {
                break missingView;
            }
            id = R.id.tilCalcOxygen;
            TextInputLayout tilCalcOxygen = (TextInputLayout) NumericFieldCheck.findChildViewById(view, id);
            if (tilCalcOxygen == null) {
                break missingView;
            }
            // The toolbar is fetched as a plain View and cast only after the null check. It is
            // then wrapped with kind 1.
            id = R.id.toolbar;
            View toolbarView = NumericFieldCheck.findChildViewById(view, id);
            if (toolbarView == null) {
                break missingView;
            }
            ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
            id = R.id.tvCalcOxygenResultBody;
            TextView tvCalcOxygenResultBody = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvCalcOxygenResultBody == null) {
                break missingView;
            }

            // findChildViewById never matches the root itself, so the inflated root is cast
            // directly. This requires fragment_oxygen_calc to have a FrameLayout as its top view,
            // otherwise a ClassCastException follows.
            FrameLayout rootLayout = (FrameLayout) view;
            binding = new FragmentOxygenCalcBinding(rootLayout, adOxygenCalc, bCalcOxygen, tietCalcOxygen,
                    tilCalcOxygen, toolbar, tvCalcOxygenResultBody);
            root = rootLayout;

            // Remove the error when the field is edited again
            binding.tietCalcOxygen.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit, including deleting all text, removes the error, so an error stays
                    // only until the next change to the field.
                    binding.tilCalcOxygen.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            // The listener receives the whole fragment. It can only fire on a click, and by then
            // binding has already been set above.
            binding.bCalcOxygen.setOnClickListener(new VitalsClickListener(this));

            // Load ad banner
            if (!new PrefsApplication(root.getContext()).isSabbath()) {
                // AdHelper.initialize runs before the request is built, each time the view is
                // created. InitAction.INIT_OPTION_ONE is passed through unchanged.
                AdHelper.initialize(root.getContext(), InitAction.INIT_OPTION_ONE);
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                // The request is built from a fresh builder with no options set.
                AdRequest request = new AdRequest(builder);
                binding.adOxygenCalc.loadAd(request);
            }
            return root;
        }
        // Reached only by a break. getResourceName turns the failing id into its full resource
        // name, and the thrown NullPointerException aborts view creation.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
