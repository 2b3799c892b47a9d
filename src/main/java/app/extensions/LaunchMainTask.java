/*
 * Coroutine body that runs a stored Function0 once. create copies the callback into a new task
 * bound to the given continuation. invoke builds that copy and runs its invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result before calling the callback. It never suspends, so it
 * completes in the call that starts it.
 */
package app.extensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.extension.Extensions$launchMain$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class LaunchMainTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;

    public LaunchMainTask(Function0<Unit> callback, Continuation<? super LaunchMainTask> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchMainTask(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be an CoroutineScope or the cast fails.
        return ((LaunchMainTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the callback runs only after a successful resume.
        ResultKt.throwOnFailure(result);
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
