/*
 * References the oxygen saturation form's views for OptionOneFragment. That fragment looks up each
 * view, stops at the first one missing, and only then builds this binding, so no field is null
 * when built there. It clears tilCalcOxygen's error on edits, attaches the click listener to
 * bCalcOxygen and loads the banner into adOxygenCalc.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the oxygen saturation form (fragment_oxygen_calc), in the order of their ids.
 */
public final class FragmentOxygenCalcBinding {

    public final AdView adOxygenCalc;
    public final MaterialButton bCalcOxygen;
    public final TextInputEditText tietCalcOxygen;
    public final TextInputLayout tilCalcOxygen;
    public final TextView tvCalcOxygenResultBody;

    public FragmentOxygenCalcBinding(FrameLayout root, AdView adOxygenCalc, MaterialButton bCalcOxygen,
                                     TextInputEditText tietCalcOxygen, TextInputLayout tilCalcOxygen,
                                     ToolbarBinding toolbar, TextView tvCalcOxygenResultBody) {
        this.adOxygenCalc = adOxygenCalc;
        this.bCalcOxygen = bCalcOxygen;
        this.tietCalcOxygen = tietCalcOxygen;
        this.tilCalcOxygen = tilCalcOxygen;
        this.tvCalcOxygenResultBody = tvCalcOxygenResultBody;
    }
}
