/*
 * Suspend lambda with no suspension points that adds one thumbnail bitmap to a
 * DurationOperatorView. invoke builds a fresh instance through create, carrying the same bitmap
 * and view, and runs its body immediately.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.activity.ExtractAudioActivity$initSeekbarChangeDuration$3$1$1", f = "ExtractAudioActivity.kt", l = {}, m = "invokeSuspend")
public final class DurationBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DurationOperatorView view;

    public DurationBitmapCoroutine(Bitmap bitmap, DurationOperatorView view, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation<Object>) continuation);
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DurationBitmapCoroutine(this.bitmap, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DurationBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure passed in as the resume value before any view work.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // A null bitmap is skipped, so the view only ever receives real thumbnails.
        if (bitmap != null) {
            this.view.addThumbnail(bitmap);
        }
        // The body never suspends, so it completes with Unit in one step.
        return Unit.INSTANCE;
    }
}
