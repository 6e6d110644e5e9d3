/*
 * Receives one call when an animation starts and another when it ends.
 */
package app.anim;

/**
 * Told by AnimationCallbacks when an animation starts and when it ends.
 */
public interface AnimationStateHandler {
    void onAnimationStarted();

    void onAnimationEnded();
}
