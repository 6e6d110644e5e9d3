/*
 * Counts down the heartbeat measuring period for FrequencyCalcFragment and writes the whole
 * seconds left into the timer text on each tick. At the end it clears the fragment's running flag,
 * plays the beep once and notifies its MessageHelper.
 */
package app.frequency;

import android.os.CountDownTimer;

public class BeatCountdownTimer extends CountDownTimer {

    public final FrequencyCalcFragment fragment;

    public BeatCountdownTimer(FrequencyCalcFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates, so 59400 ms left shows as 59 segundos.
        fragment.binding.startTimer.setText(millisUntilFinished / 1000 + " segundos");
    }

    @Override
    public void onFinish() {

        fragment.timerRunning=false;
        fragment.soundPool.play(fragment.beepId, 1, 1, 1, 0, 1);
        fragment.messageHelper.onTimerEvent();
    }

}
