/*
 * Clears the error on the age input layout whenever text changes. FrequencyCalcFragment attaches
 * it to the age field, so an age error set by FrequencyClickListener goes away on the next edit;
 * the other two TextWatcher callbacks are empty.
 */
package app.frequency;

import android.text.Editable;
import android.text.TextWatcher;

public class HeartbeatErrorWatcher implements TextWatcher {

    public final FrequencyCalcFragment fragment;

    public HeartbeatErrorWatcher(FrequencyCalcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        fragment.binding.tilCalcFrequencyAge.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
