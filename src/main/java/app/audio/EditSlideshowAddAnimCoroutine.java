/*
 * Coroutine body for an edit slideshow view model. When resumed, it rethrows any failure carried
 * by the resume value and then calls the static EditSlideshowViewModel.videoQuality with its view
 * model, completing without ever suspending. invoke builds a fresh instance through create,
 * carrying only the view model and the new continuation, and starts it with Unit, so every launch
 * runs on its own object.
 */
package app.audio;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel$addAnimCustom$1", f = "EditSlideshowViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditSlideshowAddAnimCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditSlideshowViewModel viewModel;

    public EditSlideshowAddAnimCoroutine(EditSlideshowViewModel editSlideshowViewModel, Continuation<? super EditSlideshowAddAnimCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editSlideshowViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EditSlideshowAddAnimCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditSlideshowAddAnimCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds an exception it is thrown here, and videoQuality is not
        // called.
        ResultKt.throwOnFailure(obj);
        EditSlideshowViewModel.videoQuality(this.viewModel);
        return Unit.INSTANCE;
    }
}
