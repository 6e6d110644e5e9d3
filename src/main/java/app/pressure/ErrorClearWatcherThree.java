/*
 * Text watcher tied to a PressureCalcFragment; it removes any error shown on the age input layout
 * whenever the age text changes.
 */
package app.pressure;

import android.text.Editable;
import android.text.TextWatcher;

public class ErrorClearWatcherThree implements TextWatcher {

    public final PressureCalcFragment fragment;

    public ErrorClearWatcherThree(PressureCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // binding is read at call time, so it must be assigned before this watcher can fire.
        fragment.binding.tilAge.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
