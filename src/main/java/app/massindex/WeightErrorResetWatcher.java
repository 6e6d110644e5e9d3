package app.massindex;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Attached to the height input in MassCalcFragment. It clears the height layout's error on every
 * edit.
 */
public class WeightErrorResetWatcher implements TextWatcher {

    public final MassCalcFragment fragment;

    public WeightErrorResetWatcher( MassCalcFragment fragment ){

        this.fragment = fragment;

    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((TextInputLayout) this.fragment.binding.heightLayout ).setError(null);
    };

    @Override
    public void afterTextChanged(Editable s) {}

}
