/*
 * Adapts an Animator listener to an AnimationStateHandler. Start and end events are forwarded to
 * it, and the other listener callbacks keep the adapter's empty defaults.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbacks extends AnimatorListenerAdapter {

    public final AnimationStateHandler callback;

    public AnimationCallbacks(AnimationStateHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.callback.onAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onAnimationEnded();
    }
}
