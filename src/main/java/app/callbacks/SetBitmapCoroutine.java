/*
 * Coroutine body, built on Kotlin's SuspendLambda, that adds one bitmap as a thumbnail to a
 * DurationOperatorView. create copies the captured bitmap and view into a fresh instance bound to
 * a new continuation. invoke creates that instance and runs it at once. invokeSuspend does the
 * work in one step, without suspending.
 */
package app.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

@DebugMetadata(c = "com.dorvetor.videomaker.activity.CutVideoActivity$initSeekbarChangeDuration$3$1$1", f = "CutVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class SetBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DurationOperatorView view;

    public SetBitmapCoroutine(Bitmap bitmap, DurationOperatorView durationOperatorView, Continuation<? super SetBitmapCoroutine> continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        view = durationOperatorView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored. Only the continuation changes, so each launch gets its
        // own state object.
        return (Continuation<Unit>) (Continuation) new SetBitmapCoroutine(bitmap, view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetBitmapCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = this.bitmap;
        // A null bitmap leaves the view unchanged.
        if (bitmap != null) {
            view.addThumbnail(bitmap);
        }
        return Unit.INSTANCE;
    }
}
