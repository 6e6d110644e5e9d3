/*
 * Text watcher that clears the error on the fragment's heightLayout as soon as the watched text
 * changes. The other two callbacks do nothing.
 */
package app.massindex;

import android.text.Editable;
import android.text.TextWatcher;

public class WeightErrorResetWatcher implements TextWatcher {

    public final MassCalcFragment fragment;

    public WeightErrorResetWatcher( MassCalcFragment fragment ){

        this.fragment = fragment;

    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // binding is read on each change, so it must already be assigned before the watched field
        // can change.
        this.fragment.binding.heightLayout.setError(null);
    };

    @Override
    public void afterTextChanged(Editable s) {}

}
