/*
 * Checks the oxygen saturation screen (option 1): one saturation value gives a band text and
 * colour, traced at 97 for Normal, 92 for mild, 88 for moderate and 80 for severe hypoxia. Empty
 * or non-numeric input puts an error on the field, and typing clears it.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import icu.codefluid.medicheq.R;

public class OxygenCalcTest extends CalcScreenTest {

    /**
     * Types the percentage and presses calculate; each measure overwrites the earlier result.
     */
    private void measure(String saturation) {
        type(R.id.tietCalcOxygen, saturation);
        click(R.id.bCalcOxygen);
    }

    @Test
    public void normalSaturation() {
        open(1);
        measure("97");
        assertResult(R.id.tvCalcOxygenResultBody, "Normal", R.color.colorNormalOxygen);
    }

    @Test
    public void hypoxiaBands() {
        open(1);
        measure("92");
        assertResult(R.id.tvCalcOxygenResultBody, "Hipóxia Leve", R.color.colorMediumOxygen);
        measure("88");
        assertResult(R.id.tvCalcOxygenResultBody, "Hipóxia Moderada", R.color.colorModerateOxygen);
        measure("80");
        assertResult(R.id.tvCalcOxygenResultBody, "Hipóxia Severa", R.color.colorSeveredOxygen);
    }

    @Test
    public void inputErrorsAreShownAndClearedByEditing() {
        open(1);
        // An empty field and a non-numeric one give different messages.
        measure("");
        assertEquals("No debes dejar vacío el campo", error(R.id.tilCalcOxygen));
        measure("abc");
        assertEquals("Haz ingresado un valor inválido", error(R.id.tilCalcOxygen));
        type(R.id.tietCalcOxygen, "9");
        assertNull(error(R.id.tilCalcOxygen));
    }
}
