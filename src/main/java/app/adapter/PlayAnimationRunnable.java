/*
 * Posted task that starts a LottieAnimationView only when the view is not already playing, so
 * running the task again never restarts an animation partway through.
 */
package app.adapter;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayAnimationRunnable implements Runnable {
    public final LottieAnimationView view;

    public PlayAnimationRunnable(LottieAnimationView lottieAnimationView) {
        this.view = lottieAnimationView;
    }

    @Override
    public final void run() {
        if (!this.view.isAnimating()) {
            this.view.playAnimation();
        }
    }
}
