/*
 * Checks the body mass index screen (option 4): mass, height in metres, age and a sex radio choice
 * give an index line, an age category and a coloured result band. measure types the three fields,
 * clicks a sex button only when one is given, and presses calculate. The radio choice stays
 * selected across measures, so later calls with 0 keep the earlier sex. Expected index strings are
 * built with the default locale's decimal separator so they match in any locale.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormatSymbols;

import icu.codefluid.medicheq.R;

public class MassCalcTest extends CalcScreenTest {

    /**
     * sex is a radio button id, or 0 to leave the current choice untouched.
     */
    private void measure(String mass, String height, String age, int sex) {
        type(R.id.etCalcMas, mass);
        type(R.id.etCalcMassHeight, height);
        type(R.id.tietCalcMassAge, age);
        if (sex != 0) {
            click(sex);
        }
        click(R.id.bCalcMass);
    }

    /** The index as the default locale writes it, e.g. "22.86" or "22,86". */
    private static String index(String whole, String decimals) {
        // The index is shown with two decimals: 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        return "Tu IMC es: " + whole + DecimalFormatSymbols.getInstance().getDecimalSeparator() + decimals;
    }

    @Test
    public void normalIndexOfAnAdultMan() {
        open(4);
        measure("70", "1.75", "30", R.id.rbCalcMassMale);
        assertResult(R.id.tvCalcMassResultBody, "Normal", R.color.colorNormal);
        assertEquals("Adulto", text(R.id.tvCalcMassResultCategory));
        assertEquals(index("22", "86"), text(R.id.tvCalcMassType));
    }

    @Test
    public void adultBandsAndChildPercentileTables() {
        open(4);
        measure("80", "1.75", "30", R.id.rbCalcMassMale);
        assertResult(R.id.tvCalcMassResultBody, "Sobrepeso", R.color.colorMediumOxygen);
        measure("95", "1.70", "65", 0);
        assertResult(R.id.tvCalcMassResultBody, "Obesidad I", R.color.errorColor);
        assertEquals("Adulto Mayor", text(R.id.tvCalcMassResultCategory));
        assertEquals(index("32", "87"), text(R.id.tvCalcMassType));

        // Ages under adulthood use percentile tables. 25 / 1.25² = 16.00 at 8 is Niño, and 50 /
        // 1.60² = 19.53 for a girl of 15 is Adolescente; both get the normal string resource.
        measure("25", "1.25", "8", 0);
        assertResult(R.id.tvCalcMassResultBody, context.getString(R.string.normal), R.color.colorNormal);
        assertEquals("Niño", text(R.id.tvCalcMassResultCategory));
        assertEquals(index("16", "00"), text(R.id.tvCalcMassType));
        measure("50", "1.60", "15", R.id.rbCalcMassFemale);
        assertEquals(context.getString(R.string.normal), text(R.id.tvCalcMassResultBody));
        assertEquals("Adolescente", text(R.id.tvCalcMassResultCategory));
        assertEquals(index("19", "53"), text(R.id.tvCalcMassType));

        // 16 / 1.00² = 16.00 at age 4 is reported in the Adolescente category.
        measure("16", "1.00", "4", 0);
        assertEquals("Adolescente", text(R.id.tvCalcMassResultCategory));
        assertEquals(index("16", "00"), text(R.id.tvCalcMassType));
    }

    @Test
    public void agesBetweenTheTablesAndAThinAdultAreClassified() {
        open(4);
        // Ages 10.5, 9.6 and 9.8 fall between table ages and still get a normal result; 10.5 is
        // placed as Adolescente and 9.6 as Niño.
        measure("25", "1.25", "10.5", R.id.rbCalcMassMale);
        assertResult(R.id.tvCalcMassResultBody, context.getString(R.string.normal), R.color.colorNormal);
        assertEquals("Adolescente", text(R.id.tvCalcMassResultCategory));
        measure("25", "1.25", "9.6", 0);
        assertResult(R.id.tvCalcMassResultBody, context.getString(R.string.normal), R.color.colorNormal);
        assertEquals("Niño", text(R.id.tvCalcMassResultCategory));
        measure("25", "1.25", "9.8", R.id.rbCalcMassFemale);
        assertResult(R.id.tvCalcMassResultBody, context.getString(R.string.normal), R.color.colorNormal);

        // For an adult, 50 / 3.0625 = 16.33 is Bajo peso.
        measure("50", "1.75", "30", 0);
        assertResult(R.id.tvCalcMassResultBody, "Bajo peso", R.color.colorMediumOxygen);
        assertEquals("Adulto", text(R.id.tvCalcMassResultCategory));
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
        open(4);
        // Each field's error sits on its own layout and is cleared by typing into that field.
        measure("", "1.75", "30", 0);
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcMass));
        type(R.id.etCalcMas, "7");
        assertNull(error(R.id.tilCalcMass));
        measure("70", "abc", "30", 0);
        assertEquals("Haz ingresado un valor inválido", error(R.id.tilCalcMassHeight));
        type(R.id.etCalcMassHeight, "1");
        assertNull(error(R.id.tilCalcMassHeight));
        measure("70", "1.75", "", 0);
        assertEquals("No debes dejar este campo vacío", error(R.id.tilCalcMassAge));
        type(R.id.tietCalcMassAge, "3");
        assertNull(error(R.id.tilCalcMassAge));

        // No sex is chosen anywhere in this test, so once all fields are valid the missing choice
        // is reported as a toast rather than a field error.
        measure("70", "1.75", "30", 0);
        assertEquals("Escoge el sexo de la persona", ShadowToast.getTextOfLatestToast());
    }
}
