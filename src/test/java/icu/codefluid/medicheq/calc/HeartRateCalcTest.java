/*
 * Checks the heart rate screen (option 3): a beat count and an age in years give an age group
 * label, a coloured result text and a per-minute line. Each test reuses one open screen, so every
 * measure overwrites the previous result. The chronometer scenario comes from the base class.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.frequency.FrequencyCalcFragment;
import icu.codefluid.medicheq.R;

public class HeartRateCalcTest extends CalcScreenTest {

    /**
     * Fills both fields and presses calculate; the age field takes decimals such as "1.5".
     */
    private void measure(String count, String age) {
        type(R.id.tietCalcFrequencyHeartbeat, count);
        type(R.id.tietCalcFrequencyAge, age);
        click(R.id.bCalcFrequency);
    }

    @Test
    public void minuteCountOfAnAdultIsItsRate() {
        open(3);
        // For an adult aged 30, a count of 80 comes back as 80 beats per minute, so the count is
        // taken as a per-minute rate.
        measure("80", "30");
        assertEquals("Adulto", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        assertEquals("80 latidos por minuto", text(R.id.tvCalcFrequencyHeartbeatMinute));
    }

    @Test
    public void rateBandsByAge() {
        // The same rate reads differently by age. 100 is the taqui band at 30 but Normal at 10,
        // and 124 is taqui at 1.5 while 120 is Normal at 1. Ages 1, 1.5, 4, 10 and 15 map to five
        // different groups.
        open(3);
        measure("100", "30");
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
        assertEquals("100 latidos por minuto", text(R.id.tvCalcFrequencyHeartbeatMinute));
        measure("56", "30");
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.brandy), R.color.colorMediumOxygen);
        measure("120", "1");
        assertEquals("Recién Nacido - Infante", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        measure("124", "1.5");
        assertEquals("Lactante Mayor", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
        measure("76", "4");
        assertEquals("Pre-escolar", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.brandy), R.color.colorMediumOxygen);
        measure("100", "10");
        assertEquals("Escolar", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        measure("84", "15");
        assertEquals("Adolescente", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
        // The count must be a whole number, while the age may be any decimal. Each error sits on
        // its own TextInputLayout, and typing into that field clears it.
        open(3);
        measure("", "30");
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcFrequencyHeartbeat));
        measure("12.5", "30");
        assertEquals("Debes ingresar datos enteros y no decimales", error(R.id.tilCalcFrequencyHeartbeat));
        type(R.id.tietCalcFrequencyHeartbeat, "1");
        assertNull(error(R.id.tilCalcFrequencyHeartbeat));
        measure("20", "");
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcFrequencyAge));
        measure("20", "abc");
        assertEquals("Acabas de ingresar un valor inválido, tiene que ser un decimal", error(R.id.tilCalcFrequencyAge));
        type(R.id.tietCalcFrequencyAge, "3");
        assertNull(error(R.id.tilCalcFrequencyAge));
    }

    @Test
    public void chronometerCountsDownAMinuteAndASecondTapStopsIt() {
        open(3);
        // The supplier reads soundPool from the current fragment on every call, so each playback
        // count comes from the live screen's pool.
        checkChronometer(R.id.ibFrequencyChronometer, () -> ((FrequencyCalcFragment) screen()).soundPool);
    }
}
