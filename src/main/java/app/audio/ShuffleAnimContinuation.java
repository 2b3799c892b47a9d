/*
 * Coroutine body that replaces the animation list of an EditSlideshowViewModel and selects an
 * item. It sets loadingState to true, clears customAnimItems, installs the given list and item,
 * calls EditSlideshowViewModel.videoQuality and sets loadingState back to false. Only when the
 * refresh flag is set does it then call refreshAnimations. create copies the list, item and flag
 * into each new instance.
 */
package app.audio;

import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel$shuffleAnimEffect$1", f = "EditSlideshowViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShuffleAnimContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimItem $animItem;
    public final ArrayList<AnimItem> $list;
    // When false, the list is swapped without calling refreshAnimations.
    public final boolean $refresh;
    public final EditSlideshowViewModel viewModel;

    public ShuffleAnimContinuation(EditSlideshowViewModel model, ArrayList<AnimItem> arrayList, AnimItem animItem, boolean refresh, Continuation<? super ShuffleAnimContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.$list = arrayList;
        this.$animItem = animItem;
        this.$refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShuffleAnimContinuation(viewModel, $list, $animItem, $refresh, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShuffleAnimContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        viewModel.loadingState.setValue(Boolean.TRUE);
        // Set to null before the new list is stored, so any earlier custom items are dropped.
        viewModel.customAnimItems = null;
        // The list is stored by reference, not copied.
        viewModel.animItems = $list;
        viewModel.selectedAnimState.setValue($animItem);
        // Runs after the new list and selection are in place and before loading ends.
        EditSlideshowViewModel.videoQuality(viewModel);
        viewModel.loadingState.setValue(Boolean.FALSE);
        EditSlideshowViewModel editSlideshowViewModel = viewModel;
        boolean refresh = $refresh;
        // refreshAnimations runs only after loadingState is already false.
        if (refresh) {
            editSlideshowViewModel.refreshAnimations();
        }
        return Unit.INSTANCE;
    }
}
