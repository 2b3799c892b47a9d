/*
 * Lottie failure listener that writes each animation load error to the debug log under a fixed
 * tag.
 */
package app.adapter;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

public final class LogErrorListener implements LottieListener<Throwable> {
    @Override
    public final void onResult(Throwable obj) {
        Log.d("jdoe", "err load anim url: " + obj);
    }
}
