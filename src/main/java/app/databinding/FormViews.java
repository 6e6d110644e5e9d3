/*
 * Holds the blood pressure form's views. These are the systolic, diastolic and age inputs, each
 * with a wrapping layout for its error, plus the calculate button, two result texts and a banner.
 * The constructor only copies references, so every view must be found and non-null beforehand. The
 * fields are final and fixed to one inflated layout.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the blood pressure form (fragment_pressure_calc), in the order of their ids.
 */
public final class FormViews {

    public final AdView adPressureCalc;
    public final MaterialButton bCalculatePressure;
    public final EditText etAge;
    public final EditText etDiastolic;
    public final EditText etSystolic;
    public final TextInputLayout tilAge;
    public final TextInputLayout tilDiastolic;
    public final TextInputLayout tilSystolic;
    public final TextView tvResultPressure;
    public final TextView tvTypePerson;

    /**
     * Three EditTexts and three TextInputLayouts sit next to each other in the parameter list.
     * Positional calls must keep the id order of age, diastolic, systolic, because a swap would
     * still compile.
     */
    public FormViews(FrameLayout root, AdView adPressureCalc, MaterialButton bCalculatePressure, EditText etAge,
                     EditText etDiastolic, EditText etSystolic, TextInputLayout tilAge, TextInputLayout tilDiastolic,
                     TextInputLayout tilSystolic, ToolbarBinding toolbar, TextView tvPressureCalcTitle,
                     TextView tvResultPressure, TextView tvTypePerson) {
        this.adPressureCalc = adPressureCalc;
        this.bCalculatePressure = bCalculatePressure;
        this.etAge = etAge;
        this.etDiastolic = etDiastolic;
        this.etSystolic = etSystolic;
        this.tilAge = tilAge;
        this.tilDiastolic = tilDiastolic;
        this.tilSystolic = tilSystolic;
        this.tvResultPressure = tvResultPressure;
        this.tvTypePerson = tvTypePerson;
    }
}
