/*
 * Checks an EditText's trimmed text with NumericFieldCheck.isNumeric.
 */
package app.massindex;

import android.widget.EditText;

import app.attrs.NumericFieldCheck;

public final class TextValidator {

    public static boolean isValidInput(EditText input){
        // Trimming first means surrounding spaces never cause a failure. Whether the text counts
        // as numeric is decided by NumericFieldCheck.
        return NumericFieldCheck.isNumeric(input.getText().toString().trim());
    }
}
