/*
 * Clears the error shown on the heartbeat input layout as soon as the text changes.
 * FrequencyCalcFragment attaches it to the heartbeat field, so an error set by
 * FrequencyClickListener disappears on the next edit; the before and after callbacks do nothing.
 */
package app.frequency;

import android.text.Editable;
import android.text.TextWatcher;

public class AgeErrorWatcher implements TextWatcher {

    public final FrequencyCalcFragment fragment;

    public AgeErrorWatcher(FrequencyCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        fragment.binding.tilCalcFrequencyHeartbeat.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
