package app.media;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The block that runs checkConnectInternet for a download button: action receives true when the
 * internet answers, false otherwise. Launch it wrapped in RunOnIoCoroutine.
 */
public final class CheckConnectInternetCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final Function1 action;
    private int label;

    public CheckConnectInternetCoroutine(Context context, Function1 action, Continuation<? super CheckConnectInternetCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckConnectInternetCoroutine(this.context, this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((CheckConnectInternetCoroutine) (Object) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object outcome = CheckConnectInternetCoroutineKt.checkConnectInternet(this.context, this.action, this);
            if (outcome == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
