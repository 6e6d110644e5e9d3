/*
 * Holds direct references to the views of the heart rate form, so screen code can reach them
 * without repeated lookups. The constructor only copies the references it is given and does no
 * lookup or null check. A caller must therefore find and check every view first, as the calculator
 * fragments' onCreateView blocks do before building their bindings. All fields are final, so one
 * instance stays tied to one inflated layout.
 */
package app.binding;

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
 * Views of the heart rate form (fragment_frequency_calc), in the order of their ids.
 */
public final class FrequencyCalcBinding {

    public final AdView adFrequencyCalc;
    public final MaterialButton bCalcFrequency;
    public final ImageButton ibFrequencyChronometer;
    public final TextView startTimer;
    /**
     * Each TextInputEditText holds typed text, and the TextInputLayout with the same suffix wraps
     * it and shows its error message. The oxygen and temperature screens clear that error from a
     * text watcher.
     */
    public final TextInputEditText tietCalcFrequencyAge;
    public final TextInputEditText tietCalcFrequencyHeartbeat;
    public final TextInputLayout tilCalcFrequencyAge;
    public final TextInputLayout tilCalcFrequencyHeartbeat;
    public final TextView tvCalcFrequencyHeartbeatMinute;
    public final TextView tvCalcFrequencyResultBody;
    public final TextView tvCalcFrequencyType;

    /**
     * Parameters follow the layout's id order, so positional calls must keep that order. Several
     * parameters share a type, so a swapped pair of TextViews or TextInputEditTexts would still
     * compile.
     */
    public FrequencyCalcBinding(FrameLayout root, AdView adFrequencyCalc, MaterialButton bCalcFrequency,
                                CardView cvCalcFrequencyList, ImageButton ibFrequencyChronometer, TextView startTimer,
                                TextInputEditText tietCalcFrequencyAge, TextInputEditText tietCalcFrequencyHeartbeat,
                                TextInputLayout tilCalcFrequencyAge, TextInputLayout tilCalcFrequencyHeartbeat,
                                ToolbarBinding toolbar, TextView tvCalcFrequencyHeartbeatMinute,
                                TextView tvCalcFrequencyResultBody, TextView tvCalcFrequencyType) {
        this.adFrequencyCalc = adFrequencyCalc;
        this.bCalcFrequency = bCalcFrequency;
        this.ibFrequencyChronometer = ibFrequencyChronometer;
        this.startTimer = startTimer;
        this.tietCalcFrequencyAge = tietCalcFrequencyAge;
        this.tietCalcFrequencyHeartbeat = tietCalcFrequencyHeartbeat;
        this.tilCalcFrequencyAge = tilCalcFrequencyAge;
        this.tilCalcFrequencyHeartbeat = tilCalcFrequencyHeartbeat;
        this.tvCalcFrequencyHeartbeatMinute = tvCalcFrequencyHeartbeatMinute;
        this.tvCalcFrequencyResultBody = tvCalcFrequencyResultBody;
        this.tvCalcFrequencyType = tvCalcFrequencyType;
    }
}
