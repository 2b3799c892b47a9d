package app.callbacks;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

import app.ui.binding.CutVideoBinding;

/**
 * Receives a bitmap and an integer. It draws nothing unless the cut-video binding and its duration
 * view both exist.
 */
public final class BitmapDurationCallback implements xg.p_2 {

    public final ExtractAudioActivity activity;

    public BitmapDurationCallback(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object o(Object o, Object o1) {
        Bitmap bitmap = (Bitmap) o;
        int intValue = ((Integer) o1).intValue();
        int i = ExtractAudioActivity.DEFAULT_INDEX;
        CutVideoBinding binding = (CutVideoBinding) activity.binding;
        if (binding != null) {
            DurationOperatorView view = binding.d;
            if (view != null) {
                androidx.lifecycle.o_2 scope = androidx.lifecycle.t_2.a(activity);
                oh.c_2 dispatcher = hh.t0_2.a;
                // The bitmap and target view are handed to a coroutine, so the click thread does
                // not apply them itself.
                com.google.android.gms.internal.ads.w_2.c(
                        scope, mh.s_2.a,
                        new DurationBitmapCoroutine(bitmap, view, null), 2);
            }
        }
        return kg.p_2.a;
    }
}
