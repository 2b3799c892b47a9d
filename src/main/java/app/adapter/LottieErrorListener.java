/*
 * Lottie failure listener for animation loads; its handler receives the Throwable and returns
 * without acting on it.
 */
package app.adapter;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        // Load errors are ignored.
    }
}
