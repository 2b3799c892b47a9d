/*
 * Coroutine body that points the slide at the edit view model's current index to a new image path
 * and then passes that index back to updateCurrentIndex. The index is read once, so the same
 * position is both changed and refreshed. create ignores the scope value and binds a copy of the
 * captured view model and path to the completion.
 */
package app.audio;

import android.util.Log;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.model.SlideData;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel$replaceImage$1", f = "EditSlideshowViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReplaceImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditSlideshowViewModel viewModel;
    public final String imagePath;

    public ReplaceImageLambda(EditSlideshowViewModel viewModel, String imagePath, Continuation<? super ReplaceImageLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.imagePath = imagePath;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReplaceImageLambda(this.viewModel, this.imagePath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReplaceImageLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditSlideshowViewModel editSlideshowViewModel = this.viewModel;
        String path = this.imagePath;
        int currentPosition = editSlideshowViewModel.getCurrentIndex();
        // Logs the position and the running thread at error level before the slide is touched.
        Log.e("HNV123", "replaceImage position: " + currentPosition + ". thread = " + Thread.currentThread() + ".");
        // An index outside the slide list throws here, and then no slide changes.
        Object slide = editSlideshowViewModel.slideShow.slides.get(currentPosition);
        Intrinsics.checkNotNullExpressionValue(slide, "get(...)");
        ((SlideData) slide).setImagePath(path);
        // updateCurrentIndex runs with the same index after the path is set, so whatever it
        // refreshes already sees the new image.
        editSlideshowViewModel.updateCurrentIndex(currentPosition);
        return Unit.INSTANCE;
    }
}
