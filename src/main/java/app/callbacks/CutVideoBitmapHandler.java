/*
 * Callback used by CutVideoActivity that takes a thumbnail bitmap and an index and passes the
 * bitmap to the activity's duration strip through a coroutine in the activity's lifecycle scope,
 * so the work is cancelled once that lifecycle is destroyed.
 */
package app.callbacks;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

import app.ui.binding.CutVideoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives a video thumbnail bitmap and its index for CutVideoActivity and
 * launches a coroutine on the main dispatcher that shows it on the DurationOperatorView.
 */
public final class CutVideoBitmapHandler implements Function2 {
    public final CutVideoActivity activity;

    public CutVideoBitmapHandler(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Bitmap bitmap = (Bitmap) p1;
        ((Integer) p2).intValue();
        CutVideoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CutVideoBinding binding = (CutVideoBinding) this$0.binding;
        // Without a binding or an operator view, the bitmap is skipped and Unit is still returned.
        if (binding != null) {
            DurationOperatorView durationOperatorView = binding.durationOperatorView;
            if (durationOperatorView != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this$0);
                // The coroutine receives the view itself, so it runs on the main dispatcher, where
                // views may be touched.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SetBitmapCoroutine(bitmap, durationOperatorView, null));
            }
        }
        return Unit.INSTANCE;
    }
}
