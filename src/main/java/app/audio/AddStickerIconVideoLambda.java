/*
 * Coroutine body that builds a sticker from one sticker item, stores it in the view model's
 * pendingSticker and then selects it by id. invoke and create follow the suspend-lambda pattern:
 * each call makes a fresh copy bound to the caller's continuation and runs invokeSuspend once,
 * with no suspension point inside. Exceptions from createSticker reach the caller unchanged.
 */
package app.audio;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$addStickerIconForVideo$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerIconVideoLambda extends SuspendLambda implements Function1<Object, Object> {

    public final StickerViewModel viewModel;
    public final StickerItem stickerItem;

    public AddStickerIconVideoLambda(StickerViewModel viewModel, StickerItem stickerItem, Continuation<? super AddStickerIconVideoLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.stickerItem = stickerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a new instance; the Unit argument is a successful resume
        // result, so throwOnFailure lets it pass.
        return ((AddStickerIconVideoLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddStickerIconVideoLambda(this.viewModel, this.stickerItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, before the view model is touched.
        ResultKt.throwOnFailure(result);
        StickerViewModel stickerViewModel = this.viewModel;
        // If createSticker throws, neither pendingSticker nor the selection changes.
        // createSticker declares the loader's checked exceptions; as in Kotlin, they go on unchanged.
        try {
        StickerInfo createSticker = StickerViewModel.createSticker(stickerViewModel, this.stickerItem);
        // pendingSticker is written before the selection changes, in that order, and both refer to
        // the same new sticker.
        stickerViewModel.pendingSticker.setValue(createSticker);
        stickerViewModel.setSelectedId(createSticker.getId());
        return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the original throwable leaves as
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
