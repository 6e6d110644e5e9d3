/*
 * Keeps references to the body mass form's views. These are the mass, height and age inputs with
 * their wrapping layouts, two radio buttons for sex, the calculate button, the result and type
 * texts, and a banner. The constructor only stores what it is given and checks nothing, so each
 * view must already be found and non-null. All fields are final, so one instance serves one
 * inflated layout.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ToolbarBinding;

/**
 * Views of the body mass form (fragment_mass_calc), in the order of their ids.
 */
public final class HomeBinding {

    public final AdView adView;
    public final MaterialButton calcButton;
    public final EditText massInput;
    public final EditText heightInput;
    public final RadioButton femaleButton;
    public final RadioButton maleButton;
    public final TextInputEditText ageInput;
    /**
     * Going by name, each TextInputLayout wraps the input for the same quantity (massLayout around
     * the mass input, and so on). A TextInputLayout is where that input's error text appears.
     */
    public final TextInputLayout massLayout;
    public final TextInputLayout ageLayout;
    public final TextInputLayout heightLayout;
    public final TextView resultBody;
    public final TextView resultCategory;
    public final TextView typeView;

    /**
     * Arguments are taken in id order. Mass and height are two adjacent EditTexts, and so are the
     * three TextInputLayouts, so a swapped argument still compiles.
     */
    public HomeBinding(FrameLayout root, AdView adView, MaterialButton calcButton, CardView countersCard,
                       EditText massInput, EditText heightInput, RadioButton femaleButton, RadioButton maleButton,
                       RadioGroup sexGroup, TextInputEditText ageInput, TextInputLayout massLayout,
                       TextInputLayout ageLayout, TextInputLayout heightLayout, ToolbarBinding toolbarBinding,
                       TextView resultBody, TextView resultCategory, TextView typeView) {
        this.adView = adView;
        this.calcButton = calcButton;
        this.massInput = massInput;
        this.heightInput = heightInput;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.ageInput = ageInput;
        this.massLayout = massLayout;
        this.ageLayout = ageLayout;
        this.heightLayout = heightLayout;
        this.resultBody = resultBody;
        this.resultCategory = resultCategory;
        this.typeView = typeView;
    }
}
