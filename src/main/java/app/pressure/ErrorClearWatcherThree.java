package app.pressure;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FormViews;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the age field's error as soon as its text changes, including the prefill that
 * onCreateView makes with setText.
 */
public class ErrorClearWatcherThree implements TextWatcher {

    public final PressureCalcFragment fragment;

    public ErrorClearWatcherThree(PressureCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // fragment.binding must already be assigned before any text event fires; otherwise this
        // throws NullPointerException.
        FormViews binding = fragment.binding;
        TextInputLayout tilAge = binding.tilAge;
        tilAge.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
