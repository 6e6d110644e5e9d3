/*
 * Holds the respiratory rate form's views as final fields for the calculator screen to read: the
 * ad banner, the calculate and chronometer controls, the two inputs with their layouts, and the
 * result texts. The constructor only stores its arguments and checks none for null, so the caller
 * must pass views it has already found.
 */
package views;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ToolbarBinding;

/**
 * Views of the respiratory rate form (fragment_respiratory_calc), in the order of their ids.
 */
public final class FormViews {

    public final AdView adRespiratoryCalc;
    public final MaterialButton bCalcRespiratory;
    public final ImageButton ibRespiratoryChronometer;
    public final TextView startTimer;
    public final TextInputEditText tietCalcRespiratory;
    public final TextInputEditText tietCalcRespiratoryAge;
    /**
     * The TextInputLayout wrappers of the two inputs, kept apart from the edit texts so each
     * field's layout can be addressed on its own.
     */
    public final TextInputLayout tilCalcRespiratory;
    public final TextInputLayout tilCalcRespiratoryAge;
    public final TextView tvCalcRespiratoryResultBody;
    public final TextView tvCalcRespiratoryType;

    /**
     * Parameters follow the ids' alphabetical order. Arguments of the same type, such as the two
     * TextInputEditText or the two TextInputLayout, must be passed in exactly that order, or they
     * swap without any error.
     */
    public FormViews(FrameLayout root, AdView adRespiratoryCalc, MaterialButton bCalcRespiratory,
                     CardView cvCalcRespiratoryList, ImageButton ibRespiratoryChronometer, TextView startTimer,
                     TextInputEditText tietCalcRespiratory, TextInputEditText tietCalcRespiratoryAge,
                     TextInputLayout tilCalcRespiratory, TextInputLayout tilCalcRespiratoryAge, ToolbarBinding toolbar,
                     TextView tvCalcRespiratoryResultBody, TextView tvCalcRespiratoryType) {
        this.adRespiratoryCalc = adRespiratoryCalc;
        this.bCalcRespiratory = bCalcRespiratory;
        this.ibRespiratoryChronometer = ibRespiratoryChronometer;
        this.startTimer = startTimer;
        this.tietCalcRespiratory = tietCalcRespiratory;
        this.tietCalcRespiratoryAge = tietCalcRespiratoryAge;
        this.tilCalcRespiratory = tilCalcRespiratory;
        this.tilCalcRespiratoryAge = tilCalcRespiratoryAge;
        this.tvCalcRespiratoryResultBody = tvCalcRespiratoryResultBody;
        this.tvCalcRespiratoryType = tvCalcRespiratoryType;
    }
}
