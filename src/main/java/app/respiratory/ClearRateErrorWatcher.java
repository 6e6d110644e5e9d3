/*
 * Clears the rate field's error on every text change, so an error set by the calculate click goes
 * away as soon as the user edits that field.
 */
package app.respiratory;

import android.text.Editable;
import android.text.TextWatcher;

/** Removes error of respiratory rate field when filled */
public class ClearRateErrorWatcher implements TextWatcher {

  public final RespiratoryCalcFragment fragment;

  public ClearRateErrorWatcher(RespiratoryCalcFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.binding.tilCalcRespiratory.setError(null);
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
