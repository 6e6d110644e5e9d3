/*
 * Reports whether an EditText holds only whitespace or nothing.
 */
package app.massindex;

import android.text.TextUtils;
import android.widget.EditText;

public final class TextFieldUtils {

    /**
     * Returns true for "" and for "  ", since the text is trimmed first.
     */
    public static boolean isBlank(EditText field){
        return TextUtils.isEmpty(field.getText().toString().trim());
    }

}
