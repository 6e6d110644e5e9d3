/*
 * Checks screen switching in GeneralOptionsActivity for all six options. The opened option picks
 * the calculator fragment, and the bottom navigation swaps between it and its information
 * fragment. Up and back both close the activity, and banner ads load unless the stored sabbath
 * flag is set. The static arrays are parallel and indexed by option number 0 to 5, so a new option
 * needs an entry at the same position in every one of them.
 */
package icu.codefluid.medicheq.calc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import app.frequency.FrequencyCalcFragment;
import app.frequency.FrequencyInfoFragment;
import app.massindex.MassCalcFragment;
import app.massindex.MassInfoFragment;
import app.optionone.OptionOneFragment;
import app.optionone.OptionOneInfoFragment;
import app.optiontwo.OptionTwoFragment;
import app.optiontwo.OptionTwoInfoFragment;
import app.pressure.PressureCalcFragment;
import app.pressure.PressureInfoFragment;
import app.respiratory.RespiratoryCalcFragment;
import app.respiratory.RespiratoryInfoFragment;
import icu.codefluid.medicheq.R;

public class OptionScreensTest extends CalcScreenTest {

    /**
     * Expected calculator fragment class for each option number.
     */
    private static final Class<?>[] CALCULATORS = {PressureCalcFragment.class, OptionOneFragment.class,
            OptionTwoFragment.class, FrequencyCalcFragment.class, MassCalcFragment.class, RespiratoryCalcFragment.class};
    /**
     * Expected information fragment class for each option number.
     */
    private static final Class<?>[] INFOS = {PressureInfoFragment.class, OptionOneInfoFragment.class,
            OptionTwoInfoFragment.class, FrequencyInfoFragment.class, MassInfoFragment.class, RespiratoryInfoFragment.class};
    /**
     * Banner view ids on each calculator layout, in option order.
     */
    private static final int[] CALC_ADS = {R.id.adPressureCalc, R.id.adOxygenCalc, R.id.adTemperatureCalc,
            R.id.adFrequencyCalc, R.id.adMassCalc, R.id.adRespiratoryCalc};
    /**
     * Banner view ids on each information layout, in option order.
     */
    private static final int[] INFO_ADS = {R.id.adPressureInfo, R.id.adOxygenInfo, R.id.adTemperatureInfo,
            R.id.adFrequencyInfo, R.id.adMassInfo, R.id.adRespiratoryInfo};
    /** Title, definition and how-to views of the six information screens, and how their texts begin. */
    private static final int[][] INFO_VIEWS = {
            {R.id.tvPressureInfoTitle, R.id.tvPressureInfoDefinition, R.id.tvPressureInfoHow},
            {R.id.tvOxygenInfoTitle, R.id.tvOxygenInfoDefinition, R.id.tvOxygenInfoHow},
            {R.id.tvTemperatureInfoTitle, R.id.tvTemperatureInfoDefinition, R.id.tvTemperatureInfoHow},
            {R.id.tvFrequencyInfoTitle, R.id.tvPressureInfoDefinition, R.id.tvFrequencyInfoHow},
            {R.id.tvMassInfoTitle, R.id.tvMassInfoDefinition, R.id.tvMassInfoHow},
            {R.id.tvRespiratoryInfoTitle, R.id.tvRespiratoryInfoDefinition, R.id.tvRespiratoryInfoHow}};
    /**
     * These are prefixes, not full texts: startsWith lets each text continue past the checked
     * opening. Row i belongs to option i, and column j to view INFO_VIEWS[i][j].
     */
    private static final String[][] INFO_TEXTS = {
            {"Presión Arterial", "Es la fuerza que la sangre ejerce sobre las paredes arteriales.", "La P.A. (Presión Arterial)"},
            {"Saturación de Oxígeno", "La saturación de oxígeno (SpO2)", "Se mide con un oxímetro"},
            {"Temperatura Corporal", "La temperatura corporal es", "Se toma con un termómetro"},
            {"Frecuencia Cardíaca", "Es la velocidad del pulso (latidos por minuto)", "Se puede checar las palmitaciones en:"},
            {"Índice de Masa Corporal", "El Índice de Masa Corporal (IMC) es un número", "Se puede utilizar una báscula"},
            {"Frecuencia Respiratoria", "La frecuencia respiratoria es la cantidad de respiraciones", "La frecuencia se mide"}};

    /**
     * Setting the selected item runs the navigation listener as a user tap would. Idling commits
     * the resulting fragment swap before screen() is read.
     */
    private void select(int item) {
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eachOptionShowsItsCalculatorAndTheNavigationSwitchesToItsInformation() {
        // Each pass opens a new activity, so every option starts on its calculator. The final
        // switch back to nCalculate checks that the calculator class is shown again.
        for (int option = 0; option < 6; option++) {
            open(option);
            assertEquals(CALCULATORS[option], screen().getClass());
            select(R.id.nInformation);
            assertEquals(INFOS[option], screen().getClass());
            for (int i = 0; i < 3; i++) {
                String shown = text(INFO_VIEWS[option][i]);
                // The shown text is passed as the failure message, so a mismatch prints what the
                // screen actually had.
                assertTrue(shown, shown.startsWith(INFO_TEXTS[option][i]));
            }
            select(R.id.nCalculate);
            assertEquals(CALCULATORS[option], screen().getClass());
        }
    }

    @Test
    public void upAndBackCloseTheScreen() {
        // Each open builds a fresh activity, so the second check does not depend on the first
        // activity having finished.
        open(3);
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        open(4);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAreRequestedExceptOnSabbath() {
        // Runs all six options with the flag off and then on; age -1 is stored alongside it.
        for (boolean sabbath : new boolean[] {false, true}) {
            storeSettings(-1, sabbath);
            for (int option = 0; option < 6; option++) {
                open(option);
                // The calculator's banner is fetched before switching, and the held reference is
                // still checked after the information screen is shown.
                AdView calcAd = view(CALC_ADS[option]);
                select(R.id.nInformation);
                AdView infoAd = view(INFO_ADS[option]);
                // lastRequest is expected to be null on both banners when the flag is true, and
                // set on both otherwise.
                if (sabbath) {
                    assertNull(calcAd.lastRequest);
                    assertNull(infoAd.lastRequest);
                } else {
                    assertNotNull(calcAd.lastRequest);
                    assertNotNull(infoAd.lastRequest);
                }
            }
        }
    }
}
