/*
 * Checks the respiratory rate screen (option 5): a breath count and an age in years give an age
 * group and a coloured result band. The count must be a whole number, while the age may be a
 * decimal. Each test keeps one screen open, so every measure overwrites the last result. The
 * chronometer scenario is shared with the heart rate screen through the base class.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.respiratory.RespiratoryCalcFragment;
import icu.codefluid.medicheq.R;

public class RespiratoryCalcTest extends CalcScreenTest {

    /**
     * Fills both fields, then presses calculate.
     */
    private void measure(String rate, String age) {
        type(R.id.tietCalcRespiratory, rate);
        type(R.id.tietCalcRespiratoryAge, age);
        click(R.id.bCalcRespiratory);
    }

    @Test
    public void normalRateOfAnAdult() {
        open(5);
        measure("16", "30");
        assertEquals("Adulto", text(R.id.tvCalcRespiratoryType));
        assertResult(R.id.tvCalcRespiratoryResultBody, "Normal", R.color.colorNormal);
    }

    @Test
    public void rateBandsByAge() {
        open(5);
        // For an adult, 25 gives taquip and 10 gives brandi. Both are string resources resolved
        // through the context, so the test follows whatever those strings contain.
        measure("25", "30");
        assertResult(R.id.tvCalcRespiratoryResultBody, context.getString(R.string.taquip), R.color.colorHighLow);
        measure("10", "30");
        assertResult(R.id.tvCalcRespiratoryResultBody, context.getString(R.string.brandi), R.color.colorMediumOxygen);
        // Ages traced: 0.05 is Recién Nacido, 0.5 Infante, 2 Lactante Mayor, 6 Pre-escolar, 13
        // Escolar and 17 Adolescente. 42 is Normal for a newborn, while 35 is already taquip for
        // an infant.
        measure("42", "0.05");
        assertEquals("Recién Nacido", text(R.id.tvCalcRespiratoryType));
        assertResult(R.id.tvCalcRespiratoryResultBody, "Normal", R.color.colorNormal);
        measure("35", "0.5");
        assertEquals("Infante", text(R.id.tvCalcRespiratoryType));
        assertResult(R.id.tvCalcRespiratoryResultBody, context.getString(R.string.taquip), R.color.colorHighLow);
        measure("25", "2");
        assertEquals("Lactante Mayor", text(R.id.tvCalcRespiratoryType));
        assertResult(R.id.tvCalcRespiratoryResultBody, "Normal", R.color.colorNormal);
        measure("18", "6");
        assertEquals("Pre-escolar", text(R.id.tvCalcRespiratoryType));
        assertResult(R.id.tvCalcRespiratoryResultBody, context.getString(R.string.brandi), R.color.colorMediumOxygen);
        measure("16", "13");
        assertEquals("Escolar", text(R.id.tvCalcRespiratoryType));
        measure("16", "17");
        assertEquals("Adolescente", text(R.id.tvCalcRespiratoryType));
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
        open(5);
        // Each error sits on its own layout, and typing into that field clears it.
        measure("", "30");
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcRespiratory));
        measure("12.5", "30");
        assertEquals("Debes ingresar números enteros y no decimales", error(R.id.tilCalcRespiratory));
        type(R.id.tietCalcRespiratory, "1");
        assertNull(error(R.id.tilCalcRespiratory));
        measure("16", "");
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcRespiratoryAge));
        measure("16", "abc");
        assertEquals("Debes ingresar un número decimal correcto", error(R.id.tilCalcRespiratoryAge));
        type(R.id.tietCalcRespiratoryAge, "3");
        assertNull(error(R.id.tilCalcRespiratoryAge));
    }

    @Test
    public void chronometerCountsDownAMinuteAndASecondTapStopsIt() {
        open(5);
        // The supplier reads the pool from the current fragment on every call.
        checkChronometer(R.id.ibRespiratoryChronometer, () -> ((RespiratoryCalcFragment) screen()).soundPool);
    }
}
