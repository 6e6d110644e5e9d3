/*
 * Handles both calculator buttons and picks its work from the action it was given. Action 0
 * validates the rate and age fields and classifies the rate against the age group's normal band.
 * Any other action beeps and toggles a 60-second BeepCountdownTimer. It works only through the
 * fragment's public fields: it sets field errors, the group label and the coloured result, then
 * scrolls down.
 */
package app.respiratory;

import android.text.TextUtils;
import android.view.View;

import app.attrs.NumericFieldCheck;

import icu.codefluid.medicheq.R;

public final class RespiratoryClickListener implements View.OnClickListener {
  /**
   * 0 means calculate; every other value falls to the default branch, which toggles the timer.
   */
  public final int action;
  public final RespiratoryCalcFragment fragment;

  public RespiratoryClickListener(
          RespiratoryCalcFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Stays true unless Integer.parseInt rejects the rate text, so only whole numbers pass. "18"
    // passes, while "18.5", "abc" or a number beyond int range sets the integer error.
    boolean isNumeric = true;
    switch (this.action) {
      case 0:
        String errorString = "No debes dejar este campo vacío";
        // The checks run in order: empty rate, non-integer rate, empty age, then age format. Only
        // the first failing check sets an error, so each click reports one problem.
        if (TextUtils.isEmpty(fragment.binding.tietCalcRespiratory.getText().toString().trim())) {
          fragment.binding.tilCalcRespiratory.setError(errorString);
        } else {
          String string = fragment.binding.tietCalcRespiratory.getText().toString().trim();
          try {
            // The rate is parsed here only as a test; it is parsed again below once the age passes
            // too.
            Integer.parseInt(string);
          } catch (NumberFormatException e) {
            isNumeric = false;
          }

          if (!isNumeric) {
            fragment.binding.tilCalcRespiratory.setError("Debes ingresar números enteros y no decimales");
          } else if (TextUtils.isEmpty(fragment.binding.tietCalcRespiratoryAge.getText().toString().trim())) {
            fragment.binding.tilCalcRespiratoryAge.setError(errorString);
          } else if (NumericFieldCheck.isDecimal(fragment.binding.tietCalcRespiratoryAge.getText().toString().trim())) {
            int rate = Integer.parseInt(fragment.binding.tietCalcRespiratory.getText().toString().trim());
            // The age is read as a double, so a fractional age such as 0.5 falls into the bands
            // below.
            double age =  Double.parseDouble(fragment.binding.tietCalcRespiratoryAge.getText().toString().trim());

            // Bands are tried in order, and after the first each lower bound is exclusive. An age
            // on a boundary therefore joins the younger group: 0.06 is Recién Nacido and 1 is
            // Infante.
            if (age >= 0 && age <= 0.06) {
              fragment.binding.tvCalcRespiratoryType.setText("Recién Nacido");

              // Within each band, a rate inside the inclusive range is normal. A lower rate shows
              // the R.string.brandi text on colorMediumOxygen, and a higher rate shows the
              // R.string.taquip text on colorHighLow.
              if (rate >= 40 && rate <= 45) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 40) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 0.06 && age <= 1) {
              fragment.binding.tvCalcRespiratoryType.setText("Infante");

              // Example: age 0.5 with rate 35 lands here as Infante, and since 35 exceeds 30 the
              // taquip text is shown on colorHighLow.
              if (rate >= 20 && rate <= 30) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 20) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 1 && age <= 2) {
              fragment.binding.tvCalcRespiratoryType.setText("Lactante Mayor");

              if (rate >= 20 && rate <= 30) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 20) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 2 && age <= 6) {
              fragment.binding.tvCalcRespiratoryType.setText("Pre-escolar");

              if (rate >= 20 && rate <= 30) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 20) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 6 && age <= 13) {
              fragment.binding.tvCalcRespiratoryType.setText("Escolar");

              // The bands above six years share the 12 to 20 range, while ages above 0.06 up to
              // six use 20 to 30.
              if (rate >= 12 && rate <= 20) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 12) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 13 && age <= 17) {
              fragment.binding.tvCalcRespiratoryType.setText("Adolescente");

              if (rate >= 12 && rate <= 20) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 12) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            } else if (age > 17) {
              fragment.binding.tvCalcRespiratoryType.setText("Adulto");

              if (rate >= 12 && rate <= 20) {
                fragment.binding.tvCalcRespiratoryResultBody.setText("Normal");
                fragment.binding.tvCalcRespiratoryResultBody.setBackgroundResource(R.color.colorNormal);
              } else if (rate < 12) {
                String bradypnea = fragment.getString(R.string.brandi);
                fragment.showResult(bradypnea, R.color.colorMediumOxygen);
              } else {
                String hyperpnea = fragment.getString(R.string.taquip);
                fragment.showResult(hyperpnea, R.color.colorHighLow);
              }
            }



            fragment.messageHelper.scrollDown(fragment.root);
          } else {
            fragment.binding.tilCalcRespiratoryAge.setError("Debes ingresar un número decimal correcto");
          }
        }
        break;
      default:
        // Every press beeps and calls the message helper before toggling, whether it starts or
        // stops the countdown.
        fragment.messageHelper.onTimerEvent();
        fragment.soundPool.play(fragment.beepSoundId, 1, 1, 1, 0, 1f);

        if (fragment.isTimerRunning) {
          // Cancelling stops further ticks and skips onFinish, so no finish beep plays and the
          // label keeps the last seconds shown.
          fragment.timer.cancel();
          fragment.isTimerRunning = false;
        } else {
          // The new timer runs 60000 ms in 1000 ms steps, so the label updates about once a
          // second. start() returns the timer, which is stored so the next press can cancel it.
          fragment.timer =
              new BeepCountdownTimer(
                      fragment,
                      60000L,
                      1000L)
                  .start();
          fragment.isTimerRunning = true;
        }
        break;
    }
  }
}
