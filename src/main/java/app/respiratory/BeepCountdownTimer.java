/*
 * Counts down for the fragment and writes the whole seconds left to its timer label on each tick.
 * At the end it clears the fragment's running flag, plays the loaded beep and calls the message
 * helper's timer hook.
 */
package app.respiratory;

import android.os.CountDownTimer;

/** Shows the remaining seconds and beeps when finished */
public class BeepCountdownTimer extends CountDownTimer {

  public final RespiratoryCalcFragment fragment;

  public BeepCountdownTimer(RespiratoryCalcFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the remainder, so 59999 ms shows as 59 segundos.
    long seconds = millisUntilFinished / 1000L;
    fragment.binding.startTimer.setText(seconds + " segundos");
  }

  @Override
  public void onFinish() {
    fragment.isTimerRunning = false;
    fragment.soundPool.play(fragment.beepSoundId, 1, 1, 1, 0, 1f);
    fragment.messageHelper.onTimerEvent();
  }
}
