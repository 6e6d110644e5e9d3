package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.frequency.FrequencyCalcFragment;
import icu.codefluid.medicheq.R;

public class HeartRateCalcTest extends CalcScreenTest {

    private void measure(String count, String age) {
        type(R.id.tietCalcFrequencyHeartbeat, count);
        type(R.id.tietCalcFrequencyAge, age);
        click(R.id.bCalcFrequency);
    }

    @Test
    public void countOfAnAdultIsTimesFourBeatsPerMinute() {
        open(3);
        measure("20", "30");
        assertEquals("Adulto", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        assertEquals("80 latidos por minuto", text(R.id.tvCalcFrequencyHeartbeatMinute));
    }

    @Test
    public void rateBandsByAge() {
        open(3);
        measure("25", "30");
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
        assertEquals("100 latidos por minuto", text(R.id.tvCalcFrequencyHeartbeatMinute));
        measure("14", "30");
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.brandy), R.color.colorMediumOxygen);
        measure("30", "1");
        assertEquals("Recién Nacido - Infante", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        measure("31", "1.5");
        assertEquals("Lactante Mayor", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
        measure("19", "4");
        assertEquals("Pre-escolar", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.brandy), R.color.colorMediumOxygen);
        measure("25", "10");
        assertEquals("Escolar", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, "Normal", R.color.colorNormal);
        measure("21", "15");
        assertEquals("Adolescente", text(R.id.tvCalcFrequencyType));
        assertResult(R.id.tvCalcFrequencyResultBody, context.getString(R.string.taqui), R.color.colorHighLow);
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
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
        checkChronometer(R.id.ibFrequencyChronometer, () -> ((FrequencyCalcFragment) screen()).soundPool);
    }
}
