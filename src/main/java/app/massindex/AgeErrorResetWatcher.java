/*
 * Text watcher that clears the error on the fragment's massLayout as soon as the watched text
 * changes. The other two callbacks do nothing.
 */
package app.massindex;

import android.text.Editable;
import android.text.TextWatcher;

public class AgeErrorResetWatcher implements TextWatcher {

    public final MassCalcFragment fragment;

    public AgeErrorResetWatcher( MassCalcFragment fragment ){

        this.fragment = fragment;

    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // binding is read on each change, so it must already be assigned before the watched field
        // can change.
        this.fragment.binding.massLayout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
