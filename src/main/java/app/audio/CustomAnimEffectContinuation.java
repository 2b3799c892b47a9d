/*
 * Coroutine body that installs animation items on an EffectVideoViewModel and selects one of them
 * as the default. While it runs, loadingState is LOADING. It tops up the list from getAnimItems
 * with the given items only when that list is empty, stores the list as sortedAnimItems and
 * publishes the chosen item. It then rebuilds the animation and sets loadingState to PAUSE. create
 * copies the view model, list and item into a new instance for each launch.
 */
package app.audio;

import app.state.PlaybackState;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel$customAnimEffect$1", f = "EffectVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class CustomAnimEffectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimItem $animItem;
    // Fallback items, added only when the view model's list is empty.
    public final ArrayList<AnimItem> $list;
    public final EffectVideoViewModel viewModel;

    public CustomAnimEffectContinuation(EffectVideoViewModel model, ArrayList<AnimItem> arrayList, AnimItem animItem, Continuation<? super CustomAnimEffectContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.$list = arrayList;
        this.$animItem = animItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CustomAnimEffectContinuation(viewModel, $list, $animItem, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CustomAnimEffectContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        viewModel.loadingState.setValue(PlaybackState.LOADING);
        ArrayList<AnimItem> animItems = viewModel.getAnimItems();
        // A non-empty list is left as it is, so repeated runs don't append the passed items again.
        if (animItems.isEmpty()) {
            animItems.addAll($list);
        }
        // The same list object is stored, not a copy, so later changes to it show through
        // sortedAnimItems.
        viewModel.sortedAnimItems = animItems;
        viewModel.defaultAnimState.setValue($animItem);
        // Runs after the default item is published, so the rebuilt animation uses it.
        EffectVideoViewModel.updateAnimation(viewModel);
        viewModel.loadingState.setValue(PlaybackState.PAUSE);
        return Unit.INSTANCE;
    }
}
