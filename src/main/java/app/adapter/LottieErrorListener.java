package app.adapter;

import com.airbnb.lottie.LottieListener;

/**
 * Lottie failure callback that drops the error; the view keeps whatever it showed before.
 */
public final class LottieErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        // Load errors are ignored.
    }
}
