/*
 * Single-argument coroutine body that shows one Toast. The context, message and duration are fixed
 * at construction. create copies them into a task bound to a new continuation, and invoke runs
 * that copy's invokeSuspend with Unit. invokeSuspend rethrows a failed result before showing the
 * toast. There is no suspension point, so the toast is shown in the same call.
 */
package app.extensions;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videomaker.extension.ContextExKt$toast$2", f = "ContextEx.kt", l = {}, m = "invokeSuspend")
public final class ToastTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context $this_toast;
    public final int duration;
    public final String message;

    public ToastTask(Context context, String message, int duration, Continuation<? super ToastTask> continuation) {
        super(1, (Continuation) continuation);
        this.$this_toast = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToastTask(this.$this_toast, this.message, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ToastTask) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs to run on a thread with a Looper, such as the main thread.
        Toast.makeText(this.$this_toast, this.message, this.duration).show();
        return Unit.INSTANCE;
    }
}
