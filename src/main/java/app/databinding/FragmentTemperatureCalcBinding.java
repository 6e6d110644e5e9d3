/*
 * References the body temperature form's views for OptionTwoFragment, which finds and checks each
 * one before calling the constructor, so no field is null when built there. The fragment prefills
 * tietCalcTemperatureAge from the saved age and clears each layout's error when its field is
 * edited. It also toggles cvCalcTemperatureMedication through showMedication and hideMedication.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the body temperature form (fragment_temperature_calc), in the order of their ids.
 */
public final class FragmentTemperatureCalcBinding {

    public final AdView adTemperatureCalc;
    public final MaterialButton bCalcTemperature;
    /**
     * This card is the one view here whose visibility the shown code changes at run time,
     * switching it between VISIBLE and GONE. GONE also frees the card's space in the layout.
     */
    public final CardView cvCalcTemperatureMedication;
    public final TextInputEditText tietCalcTemperature;
    public final TextInputEditText tietCalcTemperatureAge;
    public final TextInputLayout tilCalcTemperature;
    public final TextInputLayout tilCalcTemperatureAge;
    public final TextView tvCalcTemperatureResultBody;
    public final TextView tvCalcTemperatureType;

    /**
     * Two TextInputEditText and two TextInputLayout parameters are adjacent, so positional calls
     * must keep temperature before age.
     */
    public FragmentTemperatureCalcBinding(FrameLayout root, AdView adTemperatureCalc, MaterialButton bCalcTemperature,
                                          CardView cvCalcTemperatureMedication, TextInputEditText tietCalcTemperature,
                                          TextInputEditText tietCalcTemperatureAge, TextInputLayout tilCalcTemperature,
                                          TextInputLayout tilCalcTemperatureAge, ToolbarBinding toolbar,
                                          TextView tvCalcTemperatureResultBody, TextView tvCalcTemperatureType) {
        this.adTemperatureCalc = adTemperatureCalc;
        this.bCalcTemperature = bCalcTemperature;
        this.cvCalcTemperatureMedication = cvCalcTemperatureMedication;
        this.tietCalcTemperature = tietCalcTemperature;
        this.tietCalcTemperatureAge = tietCalcTemperatureAge;
        this.tilCalcTemperature = tilCalcTemperature;
        this.tilCalcTemperatureAge = tilCalcTemperatureAge;
        this.tvCalcTemperatureResultBody = tvCalcTemperatureResultBody;
        this.tvCalcTemperatureType = tvCalcTemperatureType;
    }
}
