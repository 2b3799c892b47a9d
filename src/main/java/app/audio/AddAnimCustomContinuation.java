/*
 * Coroutine body that refreshes the animation of an EffectVideoViewModel. invoke builds a fresh
 * instance bound to the same view model through create and runs invokeSuspend on it. invokeSuspend
 * calls EffectVideoViewModel.updateAnimation once and finishes with Unit. It has no suspension
 * point, so the whole body runs in one step on whichever dispatcher launched it.
 */
package app.audio;

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$addAnimCustom$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddAnimCustomContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose animation is refreshed; each copy made by create carries it over unchanged.
    public final EffectVideoViewModel viewModel;

    public AddAnimCustomContinuation(EffectVideoViewModel model, Continuation<? super AddAnimCustomContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored, and each launch gets its own instance, so runs never
        // share state.
        return (Continuation<Unit>) (Continuation) new AddAnimCustomContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddAnimCustomContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so updateAnimation is skipped in
        // that case.
        ResultKt.throwOnFailure(result);
        EffectVideoViewModel.updateAnimation(viewModel);
        return Unit.INSTANCE;
    }
}
