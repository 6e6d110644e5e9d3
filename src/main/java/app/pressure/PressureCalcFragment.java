/*
 * Builds the blood-pressure calculator screen. It inflates the layout and looks up each required
 * child view in a fixed order, bundling them into a FormViews binding; if any lookup comes back
 * null, it throws instead, naming the view it was looking for. Once all views are found, it
 * creates a message helper and preferences from the root's context, attaches error-clearing
 * watchers to the three inputs, and requests an ad unless isSabbath() is true. It also pre-fills
 * the age from preferences and hands button clicks to a VitalsClickListener holding this fragment.
 * The public fields are the state those helpers share with the fragment.
 */
package app.pressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.massindex.VitalsClickListener;
import app.massindex.ViewAction;
import app.databinding.FormViews;
import app.databinding.ToolbarBinding;
import app.util.MessageHelper;
import app.navigation.PrefsApplication;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import icu.codefluid.medicheq.R;

public class PressureCalcFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned once in onCreateView from the looked-up views. The three watchers reach it through
     * this fragment on each text change.
     */
    public FormViews binding;
    /**
     * The inflated root, which onCreateView also returns. Its context is used for the preferences
     * and the ad setup.
     */
    public View rootView;
    public MessageHelper messageHelper;
    public PrefsApplication preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pressure_calc, container, false);
        // missingId always holds the ID of the lookup about to run. When any lookup returns null,
        // control falls through the nesting to the exception below, which then names that view;
        // for example, a null etDiastolic leaves missingId at R.id.etDiastolic.
        int missingId = R.id.adPressureCalc;
        AdView adPressureCalc = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adPressureCalc);
        if (adPressureCalc != null) {
            missingId = R.id.bCalculatePressure;
            MaterialButton bCalculatePressure = (MaterialButton) NumericFieldCheck.findChildViewById(view, R.id.bCalculatePressure);
            if (bCalculatePressure != null) {
                missingId = R.id.etAge;
                EditText etAge = (EditText) NumericFieldCheck.findChildViewById(view, R.id.etAge);
                if (etAge != null) {
                    missingId = R.id.etDiastolic;
                    EditText etDiastolic = (EditText) NumericFieldCheck.findChildViewById(view, R.id.etDiastolic);
                    if (etDiastolic != null) {
                        missingId = R.id.etSystolic;
                        EditText etSystolic = (EditText) NumericFieldCheck.findChildViewById(view, R.id.etSystolic);
                        if (etSystolic != null) {
                            missingId = R.id.tilAge;
                            TextInputLayout tilAge = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilAge);
                            if (tilAge != null) {
                                missingId = R.id.tilDiastolic;
                                TextInputLayout tilDiastolic = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilDiastolic);
                                if (tilDiastolic != null) {
                                    missingId = R.id.tilSystolic;
                                    TextInputLayout tilSystolic = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilSystolic);
                                    if (tilSystolic != null) {
                                        missingId = R.id.toolbar;
                                        View toolbarView = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
                                        if (toolbarView != null) {
                                            // The toolbar is wrapped in its own ToolbarBinding, so
                                            // FormViews receives it as one nested binding rather
                                            // than a bare view.
                                            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView, 1);
                                            missingId = R.id.tvPressureCalcTitle;
                                            TextView tvPressureCalcTitle = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvPressureCalcTitle);
                                            if (tvPressureCalcTitle != null) {
                                                missingId = R.id.tvResultPressure;
                                                TextView tvResultPressure = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvResultPressure);
                                                if (tvResultPressure != null) {
                                                    missingId = R.id.tvTypePerson;
                                                    TextView tvTypePerson = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvTypePerson);
                                                    if (tvTypePerson != null) {
                                                        // The root is cast to FrameLayout, so a layout whose
                                                        // top element is another type fails here with a
                                                        // ClassCastException.
                                                        FrameLayout root = (FrameLayout) view;
                                                        binding = new FormViews(root, adPressureCalc, bCalculatePressure, etAge,
                                                                etDiastolic, etSystolic, tilAge, tilDiastolic, tilSystolic,
                                                                toolbarBinding, tvPressureCalcTitle, tvResultPressure, tvTypePerson);
                                                        rootView = root;

                                                        // messageHelper and preferences are both built from
                                                        // the context of the inflated root.
                                                        messageHelper = new MessageHelper(root.getContext());
                                                        preferences = new PrefsApplication(rootView.getContext());

                                                        // binding is already assigned, so the watchers can
                                                        // use it. Each input gets its own watcher, and each
                                                        // watcher clears only the error of its matching
                                                        // TextInputLayout.
                                                        binding.etSystolic.addTextChangedListener(new ErrorClearWatcherOne(this));
                                                        binding.etDiastolic.addTextChangedListener(new ErrorClearWatcherTwo(this));
                                                        binding.etAge.addTextChangedListener(new ErrorClearWatcherThree(this));

                                                        // The ad is initialised and requested only when
                                                        // isSabbath() returns false; otherwise the AdView
                                                        // stays in the layout without any request.
                                                        if (!preferences.isSabbath()) {
                                                            AdHelper.initialize(rootView.getContext(), ViewAction.SECONDARY);
                                                            // The request is built from a fresh builder with no
                                                            // options set.
                                                            AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
                                                            AdRequest adRequest = new AdRequest(adRequestBuilder);
                                                            binding.adPressureCalc.loadAd(adRequest);
                                                        }

                                                        // -1 means no stored age.
                                                        if (preferences.getAge() == -1) {
                                                            // Leaves the age field empty rather than showing -1.
                                                            binding.etAge.setText("");
                                                        } else {
                                                            // Any other stored value is written as plain digits,
                                                            // so 45 becomes "45". The age watcher is already
                                                            // attached, so this setText also clears any error on
                                                            // tilAge.
                                                            binding.etAge.setText(String.valueOf(preferences.getAge()));
                                                        }

                                                        // The listener receives the fragment itself, not
                                                        // individual views, so it can use any of the public
                                                        // fields set above.
                                                        binding.bCalculatePressure.setOnClickListener(new VitalsClickListener(this));
                                                        return rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a required child view is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName supplies the full resource name, so the message shows which view was
        // missing rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
