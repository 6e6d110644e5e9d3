/*
 * Checks the body temperature screen (option 2): a temperature and an age give an age group line
 * and a coloured band, and they show or hide a medication card. The card starts hidden, appears
 * for a fever, and is hidden again by a later normal reading on the same screen. Both fields have
 * bounds whose errors sit on their own TextInputLayout and clear on typing.
 */
package icu.codefluid.medicheq.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;

import icu.codefluid.medicheq.R;

public class TemperatureCalcTest extends CalcScreenTest {

    private void measure(String temperature, String age) {
        type(R.id.tietCalcTemperature, temperature);
        type(R.id.tietCalcTemperatureAge, age);
        click(R.id.bCalcTemperature);
    }

    /**
     * Returns the card's visibility for comparison with View.GONE or View.VISIBLE.
     */
    private int medication() {
        return view(R.id.cvCalcTemperatureMedication).getVisibility();
    }

    @Test
    public void feverShowsTheMedicationCardAndNormalTemperatureHidesIt() {
        open(2);
        assertEquals(View.GONE, medication());
        measure("38.5", "30");
        assertEquals(View.VISIBLE, medication());
        assertResult(R.id.tvCalcTemperatureResultBody, "Fiebre", R.color.colorModerateOxygen);
        measure("36.5", "30");
        assertEquals("Tipo de Persona: Adultos", text(R.id.tvCalcTemperatureType));
        assertEquals(View.GONE, medication());
        assertResult(R.id.tvCalcTemperatureResultBody, "Temperatura Normal (Estar al pendiente)", R.color.colorNormal);
    }

    @Test
    public void temperatureBandsAndAgeGroups() {
        open(2);
        // For an adult, 41 is Hipertermia and 34 Hipotermia. 38.5 at age 0.5 shows the card, while
        // 37.6 at 1.5 leaves it hidden.
        measure("41", "30");
        assertResult(R.id.tvCalcTemperatureResultBody, "Hipertermia", R.color.colorHyperFever);
        measure("34", "30");
        assertResult(R.id.tvCalcTemperatureResultBody, "Hipotermia", R.color.colorHypo);
        measure("38.5", "0.5");
        assertEquals("Tipo de Persona: Recién Nacido", text(R.id.tvCalcTemperatureType));
        assertEquals(View.VISIBLE, medication());
        measure("37.6", "1.5");
        assertEquals("Tipo de Persona: Lactante Mayor", text(R.id.tvCalcTemperatureType));
        assertEquals(View.GONE, medication());
        measure("37", "15");
        assertEquals("Tipo de Persona: Adolescente", text(R.id.tvCalcTemperatureType));
    }

    @Test
    public void inputErrorsAreShownOnTheirFieldAndClearedByEditing() {
        open(2);
        // 50 is above the 46 limit and 10 below the 13.7 limit; an empty field gets the
        // invalid-value message.
        measure("50", "30");
        assertEquals("La temperatura debe ser menor de 46", error(R.id.tilCalcTemperature));
        measure("10", "30");
        assertEquals("La temperatura debe ser mayor a 13.7", error(R.id.tilCalcTemperature));
        measure("", "30");
        assertEquals("Haz ingresado un valor inválido", error(R.id.tilCalcTemperature));
        type(R.id.tietCalcTemperature, "3");
        assertNull(error(R.id.tilCalcTemperature));

        // 0.05 is below the minimum age of 0.1 and 124 above the maximum of 122; a non-numeric age
        // gets the invalid-value message.
        measure("36.5", "0.05");
        assertEquals("La edad mínima es 0.1 que representa una semana", error(R.id.tilCalcTemperatureAge));
        measure("36.5", "124");
        assertEquals("La edad máxima es de 122 años", error(R.id.tilCalcTemperatureAge));
        measure("36.5", "x");
        assertEquals("Haz ingresado un valor inválido", error(R.id.tilCalcTemperatureAge));
        type(R.id.tietCalcTemperatureAge, "3");
        assertNull(error(R.id.tilCalcTemperatureAge));
    }
}
