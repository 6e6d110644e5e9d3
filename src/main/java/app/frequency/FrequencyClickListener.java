/*
 * Handles both buttons of FrequencyCalcFragment, chosen by mode. Mode 0 validates the heartbeat
 * and age fields in a fixed order and stops at the first problem with an error on that field's
 * layout. It then classifies the age into a group and the beat count as normal, low or high
 * against that group's range. Any other mode beeps, notifies the MessageHelper, and toggles a
 * 60-second BeatCountdownTimer through the fragment's timer and timerRunning fields.
 */
package app.frequency;

import android.text.TextUtils;
import android.view.View;

import app.attrs.NumericFieldCheck;

import icu.codefluid.medicheq.R;

public final class FrequencyClickListener implements View.OnClickListener {

    public final int mode;
    public final FrequencyCalcFragment fragment;

    public FrequencyClickListener(FrequencyCalcFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched explicitly; every other value, including the 1 the fragment passes for
        // the chronometer button, takes the timer branch.
        switch (mode) {
            case 0:
                int beats;
                double age;
                // Whitespace is trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim()))
                    fragment.binding.tilCalcFrequencyHeartbeat.setError("No debes dejar este campo vacío");
                else {
                    String beatsText = fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim();
                    boolean isInteger = true;
                    try {
                        // This parse only checks the format; the value is read again below.
                        // Decimals such as 72.5 and values outside the int range such as
                        // 3000000000 both throw and lead to the integer error.
                        Integer.parseInt(beatsText);
                    } catch (NumberFormatException e) {
                        isInteger = false;
                    }
                    if (!isInteger) {
                        fragment.binding.tilCalcFrequencyHeartbeat.setError("Debes ingresar datos enteros y no decimales");
                    } else {
                        // The age is checked only after the heartbeat passes, so each click sets
                        // at most one error.
                        if (TextUtils.isEmpty(fragment.binding.tietCalcFrequencyAge.getText().toString().trim()))
                            fragment.binding.tilCalcFrequencyAge.setError("No debes dejar este campo vacío");
                        else if (!NumericFieldCheck.isDecimal(fragment.binding.tietCalcFrequencyAge.getText().toString().trim())) {
                            fragment.binding.tilCalcFrequencyAge.setError("Acabas de ingresar un valor inválido, tiene que ser un decimal");
                        } else {
                            // The beats are counted over the one-minute timer, so the count is the rate.
                            beats = Integer.parseInt(fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim());
                            age = Double.parseDouble(fragment.binding.tietCalcFrequencyAge.getText().toString().trim());

                            // The age bands are contiguous: [0,1], (1,2], (2,6], (6,13], (13,18)
                            // and [18,∞). A negative age matches none, so the group and result
                            // views keep their previous text while the beat count line below is
                            // still updated. For example, age 4 with 75 beats falls in (2,6] and
                            // is below 80, so it shows the R.string.brandy text on
                            // colorMediumOxygen.
                            if (age >= 0 && age <= 1) {
                                fragment.binding.tvCalcFrequencyType.setText("Recién Nacido - Infante");
                                // Both range ends are inclusive, so 100 and 140 both count as
                                // normal. Below the lower bound shows R.string.brandy with
                                // colorMediumOxygen, and above the upper bound shows
                                // R.string.taqui with colorHighLow.
                                if (beats >= 100 && beats <= 140) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 100) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (age > 1 && age <= 2) {
                                fragment.binding.tvCalcFrequencyType.setText("Lactante Mayor");
                                if (beats >= 100 && beats <= 120) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 100) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (age > 2 && age <= 6) {
                                fragment.binding.tvCalcFrequencyType.setText("Pre-escolar");
                                if (beats >= 80 && beats <= 120) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 80) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (age > 6 && age <= 13) {
                                fragment.binding.tvCalcFrequencyType.setText("Escolar");
                                if (beats >= 80 && beats <= 100) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 80) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (age > 13 && age < 18) {
                                fragment.binding.tvCalcFrequencyType.setText("Adolescente");
                                if (beats >= 70 && beats <= 80) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 70) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (age >= 18) {
                                fragment.binding.tvCalcFrequencyType.setText("Adulto");
                                if (beats >= 60 && beats <= 80) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (beats < 60) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            }
                            fragment.binding.tvCalcFrequencyHeartbeatMinute.setText(beats + " latidos por minuto");
                            // Runs only after a successful calculation, never after a validation
                            // error.
                            fragment.messageHelper.scrollDown(fragment.root);
                        }
                    }
                }
                break;
            default:
                // The beep and the MessageHelper call happen on every press, whether the press
                // starts or stops the timer.
                fragment.messageHelper.onTimerEvent();
                fragment.soundPool.play(fragment.beepId, 1, 1, 1, 0, 1);
                if(fragment.timerRunning) {
                    // cancel stops further ticks and onFinish, so a cancelled countdown neither
                    // beeps nor notifies at the end, and its last seconds text stays on screen.
                    fragment.timer.cancel();
                    fragment.timerRunning = false;
                } else {
                    // 60000 ms in total with a 1000 ms interval gives a one-minute count updated
                    // once a second. start returns the same timer, which is kept so the next press
                    // can cancel it.
                    fragment.timer = new BeatCountdownTimer(fragment, 60000, 1000).start();
                    fragment.timerRunning = true;
                }
        }
    }

}
