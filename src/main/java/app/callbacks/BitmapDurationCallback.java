/*
 * Takes a bitmap and an integer from its caller and, when the activity's binding and its
 * durationOperatorView both exist, launches DurationBitmapCoroutine with that bitmap and view. The
 * coroutine runs on the activity's lifecycle scope with the main dispatcher, and the callback
 * always returns Unit.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

import app.ui.binding.CutVideoBinding;

public final class BitmapDurationCallback implements Function2 {

    public final ExtractAudioActivity activity;

    public BitmapDurationCallback(ExtractAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Bitmap bitmap = (Bitmap) o;
        int intValue = ((Integer) o1).intValue();
        int i = ExtractAudioActivity.DEFAULT_INDEX;
        CutVideoBinding binding = (CutVideoBinding) activity.binding;
        // The binding or view can be null, and then the bitmap is dropped without error.
        if (binding != null) {
            DurationOperatorView view = binding.durationOperatorView;
            if (view != null) {
                // The lifecycle scope cancels the coroutine when the activity is destroyed, so the
                // view is not updated after teardown.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                DefaultScheduler dispatcher = DefaultScheduler.INSTANCE;
                BuildersKt.launch(
                        scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                        new DurationBitmapCoroutine(bitmap, view, null));
            }
        }
        return Unit.INSTANCE;
    }
}
