/*
 * Parses an EditText's trimmed text as a double.
 */
package app.massindex;

import android.widget.EditText;

public final class TextInputs {

    public static double getDoubleText(EditText input){
        // Throws NumberFormatException unless the trimmed text parses: " 1.75 " gives 1.75, while
        // "" throws.
        return Double.parseDouble(input.getText().toString().trim());
    };

}
