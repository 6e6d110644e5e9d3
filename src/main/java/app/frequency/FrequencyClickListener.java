package app.frequency;

import android.text.TextUtils;
import android.view.View;

import app.attrs.NumericFieldCheck;

import icu.codefluid.medicheq.R;

/**
 * Mode 0 validates the inputs and classifies the pulse; any other mode starts or stops the
 * one-minute counting timer.
 */
public final class FrequencyClickListener implements View.OnClickListener {

    public final int mode;
    public final FrequencyCalcFragment fragment;

    public FrequencyClickListener(FrequencyCalcFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // As parsed below, 'age' ends up holding beats per minute and 'rangeAge' the age
                // in years.
                int age, frequency;
                double rangeAge;
                // The heartbeat field is checked first; age-field errors appear only once the
                // heartbeat is a valid integer.
                if (TextUtils.isEmpty(fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim()))
                    fragment.binding.tilCalcFrequencyHeartbeat.setError("No debes dejar este campo vacío");
                else {
                    String age_edit = fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim();
                    boolean flag = true;
                    try {
                        // Parsed here only to validate. Decimals such as "12.5" and values outside
                        // int range fail. The value is parsed again below.
                        Integer.parseInt(age_edit);
                    } catch (NumberFormatException e) {
                        flag = false;
                    }
                    if (!flag) {
                        fragment.binding.tilCalcFrequencyHeartbeat.setError("Debes ingresar datos enteros y no decimales");
                    } else {
                        if (TextUtils.isEmpty(fragment.binding.tietCalcFrequencyAge.getText().toString().trim()))
                            fragment.binding.tilCalcFrequencyAge.setError("No debes dejar este campo vacío");
                        else if (!NumericFieldCheck.isDecimal(fragment.binding.tietCalcFrequencyAge.getText().toString().trim())) {
                            fragment.binding.tilCalcFrequencyAge.setError("Acabas de ingresar un valor inválido, tiene que ser un decimal");
                        } else {
                            // The beats are counted over the one-minute timer, so the count is the rate.
                            age = Integer.parseInt(fragment.binding.tietCalcFrequencyHeartbeat.getText().toString().trim());
                            rangeAge = Double.parseDouble(fragment.binding.tietCalcFrequencyAge.getText().toString().trim());

                            // Age bands are [0,1], (1,2], (2,6], (6,13], (13,18) and [18,∞). A
                            // negative age matches none, so the type and result stay as before.
                            if (rangeAge >= 0 && rangeAge <= 1) {
                                fragment.binding.tvCalcFrequencyType.setText("Recién Nacido - Infante");
                                // Both bounds of each normal range are inclusive. Below the range
                                // shows brandy, above shows taqui.
                                if (age >= 100 && age <= 140) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 100) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (rangeAge > 1 && rangeAge <= 2) {
                                fragment.binding.tvCalcFrequencyType.setText("Lactante Mayor");
                                if (age >= 100 && age <= 120) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 100) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (rangeAge > 2 && rangeAge <= 6) {
                                fragment.binding.tvCalcFrequencyType.setText("Pre-escolar");
                                if (age >= 80 && age <= 120) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 80) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (rangeAge > 6 && rangeAge <= 13) {
                                fragment.binding.tvCalcFrequencyType.setText("Escolar");
                                if (age >= 80 && age <= 100) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 80) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (rangeAge > 13 && rangeAge < 18) {
                                fragment.binding.tvCalcFrequencyType.setText("Adolescente");
                                if (age >= 70 && age <= 80) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 70) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            } else if (rangeAge >= 18) {
                                fragment.binding.tvCalcFrequencyType.setText("Adulto");
                                if (age >= 60 && age <= 80) {
                                    fragment.binding.tvCalcFrequencyResultBody.setText("Normal");
                                    fragment.binding.tvCalcFrequencyResultBody.setBackgroundResource(R.color.colorNormal);
                                } else {
                                    if (age < 60) fragment.showResult(fragment.getString(R.string.brandy), R.color.colorMediumOxygen); else fragment.showResult(fragment.getString(R.string.taqui), R.color.colorHighLow);
                                }
                            }
                            // Set for every valid input, even when no age band matched.
                            fragment.binding.tvCalcFrequencyHeartbeatMinute.setText(age + " latidos por minuto");
                            fragment.analytics.scrollDown(fragment.root);
                        }
                    }
                }
                break;
            default:
                // The beep plays both when the timer starts and when it is stopped.
                fragment.analytics.onTimerEvent();
                fragment.soundPool.play(fragment.beepId, 1, 1, 1, 0, 1);
                if(fragment.timerRunning) {
                    fragment.timer.cancel();
                    fragment.timerRunning = false;
                } else {
                    // 60000 ms with a tick every 1000 ms. The new timer is stored so the next tap
                    // cancels this one.
                    fragment.timer = new BeatCountdownTimer(fragment, 60000, 1000).start();
                    fragment.timerRunning = true;
                }
        }
    }

}
