/*
 * Checks the blood pressure screen (option 0): systolic, diastolic and age give an age group and a
 * coloured pressure band. Each test method keeps one screen open, so each measure rewrites the
 * result. Range and emptiness errors go on the TextInputLayouts, while a non-integer systolic
 * value puts its error on the EditText itself.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import icu.codefluid.medicheq.R;

public class PressureCalcTest extends CalcScreenTest {

    /**
     * All three fields are typed before the calculate click.
     */
    private void measure(String systolic, String diastolic, String age) {
        type(R.id.etSystolic, systolic);
        type(R.id.etDiastolic, diastolic);
        type(R.id.etAge, age);
        click(R.id.bCalculatePressure);
    }

    @Test
    public void normalPressureOfAnAdult() {
        open(0);
        measure("120", "80", "30");
        assertEquals("Adultos", text(R.id.tvTypePerson));
        assertResult(R.id.tvResultPressure, "Presión Normal", R.color.colorNormal);
    }

    @Test
    public void pressureBandsAndAgeGroups() {
        open(0);
        // At 15, 125/85 is Hipertensión Leve, and at 30 so are 110/85 and 125/75, so either value
        // above its range is enough. 135/85 at 13 is Hipertensión, 85/85 at 61 is Hipotensión
        // Leve, and 85/55 at 30 is Hipotensión.
        measure("125", "85", "15");
        assertEquals("Jóvenes", text(R.id.tvTypePerson));
        assertResult(R.id.tvResultPressure, "Hipertensión Leve", R.color.colorModerateOxygen);
        measure("135", "85", "13");
        assertEquals("Escolar", text(R.id.tvTypePerson));
        assertResult(R.id.tvResultPressure, "Hipertensión", R.color.colorHighLow);
        measure("85", "85", "61");
        assertEquals("Mayor de Edad", text(R.id.tvTypePerson));
        assertResult(R.id.tvResultPressure, "Hipotensión Leve", R.color.colorModerateOxygen);
        measure("110", "85", "30");
        assertResult(R.id.tvResultPressure, "Hipertensión Leve", R.color.colorModerateOxygen);
        measure("125", "75", "30");
        assertResult(R.id.tvResultPressure, "Hipertensión Leve", R.color.colorModerateOxygen);
        measure("85", "55", "30");
        assertResult(R.id.tvResultPressure, "Hipotensión", R.color.colorHighLow);
        // An age under 10 gives an error on the age field instead of a result.
        measure("120", "80", "9");
        assertEquals("Solo personas de 10 años en adelante", error(R.id.tilAge));
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
        open(0);
        measure("", "80", "30");
        assertEquals("Debes llenar el campo", error(R.id.tilSystolic));
        type(R.id.etSystolic, "1");
        assertNull(error(R.id.tilSystolic));

        // The bounds themselves are rejected: 50 and 200 for systolic, 20 and 120 for diastolic.
        measure("50", "80", "30");
        assertEquals("Debes ingresar un valor mayor que 50", error(R.id.tilSystolic));
        measure("200", "80", "30");
        assertEquals("Debes ingresar un valor menor que 200", error(R.id.tilSystolic));
        measure("120", "20", "30");
        assertEquals("Debes ingresar un valor mayor que 20", error(R.id.tilDiastolic));
        measure("120", "120", "30");
        assertEquals("Debes ingresar un valor menor que 120", error(R.id.tilDiastolic));
        measure("120", "", "30");
        assertEquals("Debes llenar el campo", error(R.id.tilDiastolic));
        measure("abc", "80", "30");
        // This error is read from the EditText, not its layout, so error() would not see it.
        assertEquals("Debes ingresar un número entero", this.<android.widget.EditText>view(R.id.etSystolic).getError().toString());

        // An empty age both marks the field and shows a toast.
        measure("120", "80", "");
        assertEquals("Debes llenar el campo", error(R.id.tilAge));
        assertEquals("Me genera error", ShadowToast.getTextOfLatestToast());
        type(R.id.etAge, "3");
        assertNull(error(R.id.tilAge));
    }
}
