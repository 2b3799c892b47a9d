/*
 * Coroutine body that applies an animation choice on the edit view model: it raises the loading
 * flag, makes sure the model's animation list is filled, selects the given item, runs videoQuality
 * on the model and clears the flag. The loading flag brackets all of the work, so observers see it
 * true for the whole update. create ignores the scope value and copies the three captured fields
 * into a new instance bound to the completion.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.model.AnimItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel$customAnimEffect$1", f = "EditSlideshowViewModel.kt", l = {}, m = "invokeSuspend")
public final class CustomAnimEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditSlideshowViewModel viewModel;
    public final ArrayList<AnimItem> animList;
    public final AnimItem animItem;

    public CustomAnimEffectLambda(EditSlideshowViewModel viewModel, ArrayList<AnimItem> animList, AnimItem animItem, Continuation<? super CustomAnimEffectLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.animList = animList;
        this.animItem = animItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CustomAnimEffectLambda(this.viewModel, this.animList, this.animItem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CustomAnimEffectLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        // The captured list is copied in only when the list from getAnimList is empty, so existing
        // entries are not duplicated; that same list object is then stored in animItems.
        ArrayList<AnimItem> animList = this.viewModel.getAnimList();
        if (animList.isEmpty()) {
            animList.addAll(this.animList);
        }
        this.viewModel.animItems = animList;
        this.viewModel.selectedAnim.setValue(this.animItem);
        EditSlideshowViewModel.videoQuality(this.viewModel);
        // If videoQuality throws, this line is skipped and isLoading stays true.
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
