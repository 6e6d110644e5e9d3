/*
 * Builds the body-mass calculator screen. onCreateView inflates the layout, looks up each required
 * child view in a fixed order and wraps them all in one HomeBinding, throwing if any view is
 * absent. Once bound, it creates the helpers, loads a banner ad unless preferences.isSabbath() is
 * true, pre-fills the saved age and attaches the listeners. Each input gets a watcher that clears
 * its own layout's error, and the calculate button goes to VitalsClickListener, which receives
 * this fragment and reads its public fields.
 */
package app.massindex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.attrs.NumericFieldCheck;
import app.navigation.PrefsApplication;
import app.util.MessageHelper;
import app.binding.HomeBinding;
import app.databinding.ToolbarBinding;
import app.ads.AdHelper;
import app.ads.AdRequest;
import app.results.ResultModel;
import app.sections.SectionHolder;
import icu.codefluid.medicheq.R;

import java.text.DecimalFormat;

public class MassCalcFragment extends Fragment {

    /**
     * Assigned in the static block, so it is not a compile-time constant. A read from another
     * class, as in ViewAction, makes the JVM initialize this class first.
     */
    public static final int DEFAULT_ID;

    /**
     * Null until onCreateView has found every required view. The listeners attached later reach
     * the views through it.
     */
    public HomeBinding binding;

    public View root;

    public MessageHelper messageHelper;

    /**
     * Six display names held as literals rather than resources, so they do not follow the device
     * locale.
     */
    public final String[] categoryNames = { "Bebé", "Bebé en Crecimiento", "Niño", "Adolescente", "Adulto", "Adulto Mayor" };
    public final int[] categoryLabels = { R.string.risk_healthy, R.string.normal, R.string.over_weight, R.string.overweight };
    public final SectionHolder sectionHolder = new SectionHolder(4);

    /**
     * The pattern always prints two decimals and drops a leading zero: 24.5 formats as "24.50",
     * and 0.5 formats as ".50".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.00");

    /**
     * Stays null until something assigns a computed result.
     */
    public ResultModel bmiResult;

    public PrefsApplication preferences;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Either returns the bound root or throws, never null, so a layout that lacks any id fails
     * when the view is created.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){

        // attachToRoot is false because the fragment manager adds the returned view itself.
        // Passing container still lets the XML layout params apply.
        View view = inflater.inflate(R.layout.fragment_mass_calc, container, false);

        // BEGIN Binding: missingId holds the view currently looked up, reported if it is absent
        int missingId = R.id.adMassCalc;
        // findChildViewById returns null for an absent id. missingId moves to the next id before
        // each lookup, so the throw below names the first view not found.
        AdView adView = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adMassCalc);
        if (adView != null) {
            missingId = R.id.bCalcMass;
            MaterialButton calcButton = (MaterialButton) NumericFieldCheck.findChildViewById(view, R.id.bCalcMass);
            if (calcButton != null) {
                missingId = R.id.cvCountersList;
                CardView countersCard = (CardView) NumericFieldCheck.findChildViewById(view, R.id.cvCountersList);
                if (countersCard != null) {
                    missingId = R.id.etCalcMas;
                    EditText massInput = (EditText) NumericFieldCheck.findChildViewById(view, R.id.etCalcMas);
                    if (massInput != null) {
                        missingId = R.id.etCalcMassHeight;
                        EditText heightInput = (EditText) NumericFieldCheck.findChildViewById(view, R.id.etCalcMassHeight);
                        if (heightInput != null) {
                            missingId = R.id.rbCalcMassFemale;
                            RadioButton femaleButton = (RadioButton) NumericFieldCheck.findChildViewById(view, R.id.rbCalcMassFemale);
                            if (femaleButton != null) {
                                missingId = R.id.rbCalcMassMale;
                                RadioButton maleButton = (RadioButton) NumericFieldCheck.findChildViewById(view, R.id.rbCalcMassMale);
                                if (maleButton != null) {
                                    missingId = R.id.rgCalcMassSex;
                                    RadioGroup sexGroup = (RadioGroup) NumericFieldCheck.findChildViewById(view, R.id.rgCalcMassSex);
                                    if (sexGroup != null) {
                                        missingId = R.id.tietCalcMassAge;
                                        TextInputEditText ageInput = (TextInputEditText) NumericFieldCheck.findChildViewById(view, R.id.tietCalcMassAge);
                                        if (ageInput != null) {
                                            missingId = R.id.tilCalcMass;
                                            TextInputLayout massLayout = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilCalcMass);
                                            if (massLayout != null) {
                                                missingId = R.id.tilCalcMassAge;
                                                TextInputLayout ageLayout = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilCalcMassAge);
                                                if (ageLayout != null) {
                                                    missingId = R.id.tilCalcMassHeight;
                                                    TextInputLayout heightLayout = (TextInputLayout) NumericFieldCheck.findChildViewById(view, R.id.tilCalcMassHeight);
                                                    if (heightLayout != null) {
                                                        missingId = R.id.toolbar;
                                                        View toolbar = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // The lookup returns a plain View, so this cast
                                                            // assumes the toolbar id belongs to a Toolbar.
                                                            ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbar, 1);
                                                            missingId = R.id.tvCalcMassResultBody;
                                                            TextView resultBody = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvCalcMassResultBody);
                                                            if (resultBody != null) {
                                                                missingId = R.id.tvCalcMassResultCategory;
                                                                TextView resultCategory = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvCalcMassResultCategory);
                                                                if (resultCategory != null) {
                                                                    missingId = R.id.tvCalcMassType;
                                                                    TextView typeView = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvCalcMassType);
                                                                    if (typeView != null) {
                                                                        // The layout root must be a FrameLayout. Any other
                                                                        // root type fails here with ClassCastException
                                                                        // rather than the missing-view error.
                                                                        FrameLayout rootLayout = (FrameLayout) view;
                                                                        // Argument order must match HomeBinding's
                                                                        // constructor. Swapping views of the same type, such
                                                                        // as the two EditTexts or the three
                                                                        // TextInputLayouts, would still compile but bind the
                                                                        // wrong fields.
                                                                        binding = new HomeBinding(rootLayout, adView, calcButton, countersCard,
                                                                                massInput, heightInput, femaleButton, maleButton, sexGroup,
                                                                                ageInput, massLayout, ageLayout, heightLayout, toolbarBinding,
                                                                                resultBody, resultCategory, typeView);
                                                                        // END Binding

                                                                        root = rootLayout;

                                                                        // BEGIN Variables section
                                                                        messageHelper = new MessageHelper(rootLayout.getContext());
                                                                        // Must exist before the ad check and the age prefill
                                                                        // that follow. The prefill shows "" for a stored -1
                                                                        // and "35" for 35, and it runs before the watchers
                                                                        // are attached, so it does not trigger them.
                                                                        preferences = new PrefsApplication(root.getContext());
                                                                        // END Variables section

                                                                        // BEGIN Scope ad
                                                                        if(!preferences.isSabbath()) {

                                                                            // Skipped, along with the request below, when
                                                                            // isSabbath() is true, which leaves the AdView
                                                                            // unloaded. ViewAction.PRIMARY is passed as the
                                                                            // action.
                                                                            AdHelper.initialize(root.getContext(), ViewAction.PRIMARY);

                                                                            // The builder is used with no options set, so the
                                                                            // request carries only its defaults.
                                                                            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();

                                                                            AdRequest adRequest = new AdRequest(builder);

                                                                            binding.adView.loadAd(adRequest);

                                                                        }// END IF

                                                                        // BEGIN Sets age if saved
                                                                        binding.ageInput.setText(preferences.getAge() == -1 ? "" : String.valueOf( preferences.getAge() ));
                                                                        // END Sets age if saved

                                                                        // BEGIN Listeners

                                                                        binding.heightInput.addTextChangedListener(new WeightErrorResetWatcher(this));
                                                                        // Each watcher clears the layout of its own field:
                                                                        // the heightInput watcher clears heightLayout, this
                                                                        // one clears massLayout and the next clears
                                                                        // ageLayout.
                                                                        binding.massInput.addTextChangedListener(new AgeErrorResetWatcher(this));
                                                                        binding.ageInput.addTextChangedListener(new HeightErrorResetWatcher(this));

                                                                        // binding is already assigned here, before any click
                                                                        // can arrive.
                                                                        binding.calcButton.setOnClickListener(new VitalsClickListener(this));

                                                                        // END Listeners

                                                                        return root;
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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if the mass field is absent,
        // missingId is R.id.etCalcMas, and getResourceName turns it into a "package:id/name"
        // string.
        String resourceName = view.getResources().getResourceName(missingId);
        // Puts the resource name in the message, so the absent view can be identified from the
        // exception alone.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }; // END onCreateView
}
