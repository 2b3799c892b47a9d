/*
 * Suspend lambda that builds the full transition list for a TransitionToolFragment and passes it,
 * with the adapter, to a SelectTransitionAction run on the main thread. invoke follows the usual
 * pattern: create makes a fresh instance bound to the given continuation, and invokeSuspend
 * completes at once without suspending, so the caller gets Unit back.
 */
package app.editor2;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import app.adapter.TransitionAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;
import app.extensions.LaunchMainTask;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import transition.TransitionGroups;

@DebugMetadata(
        c = "com.dorvetor.videomaker.fragment.tool_edit.TransitionToolFragment$initViewTransition$2",
        f = "TransitionToolFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class ViewTransitionInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransitionAdapter source;
    public final TransitionToolFragment transitionTarget;

    public ViewTransitionInit(TransitionAdapter transitionAdapter, TransitionToolFragment transitionToolFragment, Continuation<? super ViewTransitionInit> continuation) {
        super(2, (Continuation) continuation);
        this.source = transitionAdapter;
        this.transitionTarget = transitionToolFragment;
    }

    // The scope argument is ignored by create; only the continuation is used.
    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((ViewTransitionInit) (Object) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewTransitionInit(this.source, this.transitionTarget, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ArrayList<Integer> glitchGroup = TransitionGroups.glitchGroup;

        // Transition ids 2..75
        ArrayList<Integer> transitionFull = CollectionsKt.arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
                31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70,
                71, 72, 73, 74, 75);

        // SelectTransitionAction receives the 74-entry list together with the adapter and
        // fragment; the selection itself happens later in the main-thread task.
        SelectTransitionAction selectTransitionAction =
                new SelectTransitionAction(this.source, transitionFull, this.transitionTarget);
        // The list is handed to the adapter on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchMainTask(selectTransitionAction, null));
        // Returns once the launch is scheduled: the main-thread task runs in its own newly made
        // scope, so it is neither awaited by nor cancelled with this lambda.
        return Unit.INSTANCE;
    }
}
