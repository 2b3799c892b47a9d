/*
 * Pushes one download percentage into the sticker page's views. It captures the fragment and a
 * progress value. invoke builds a fresh copy through create and runs invokeSuspend, which never
 * suspends. That step writes the value as text and as the bar position; for example, 42 shows
 * "42%" with the bar at 42. Nothing is updated when the fragment's binding is null.
 */
package app.sticker;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.FragmentListStickerBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.sticker.ListStickerFragment$downloadSticker$4$1", f = "ListStickerFragment.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final int $progress;
    public final ListStickerFragment this$0;

    public ProgressUpdateCoroutine(ListStickerFragment listStickerFragment, int i,
            Continuation<? super ProgressUpdateCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = listStickerFragment;
        this.$progress = i;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // A new instance gets the same fragment and progress, bound to the given continuation, so
        // each launch runs on its own object.
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine(this.this$0, this.$progress,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ProgressUpdateCoroutine) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        FragmentListStickerBinding bm = (FragmentListStickerBinding) this.this$0.binding;
        if (bm != null) {
            final int i = this.$progress;
            final TextView textView = bm.tvPercentDownload;
            textView.setText(String.valueOf(i) + "%");
            final ProgressBar progress = bm.progressDownload;
            progress.setProgress(i);
        }
        // Returning Unit rather than the suspended marker signals that the body finished in one
        // step.
        return Unit.INSTANCE;
    }
}
