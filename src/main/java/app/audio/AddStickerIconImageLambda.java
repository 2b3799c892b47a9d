/*
 * Coroutine body that builds a sticker from one sticker item through the view model and then
 * selects it by id. invoke and create follow the suspend-lambda pattern: each call makes a fresh
 * copy bound to the caller's continuation and runs invokeSuspend once, with no suspension point
 * inside. Failures from createSticker leave the selection untouched and reach the caller
 * unchanged.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$addStickerIconForImage$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerIconImageLambda extends SuspendLambda implements Function1<Object, Object> {
    public final StickerViewModel viewModel;
    public final StickerItem stickerItem;

    public AddStickerIconImageLambda(StickerViewModel viewModel, StickerItem stickerItem, Continuation<? super AddStickerIconImageLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.stickerItem = stickerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a new instance; the Unit argument is a successful resume
        // result, so throwOnFailure lets it pass.
        return ((AddStickerIconImageLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddStickerIconImageLambda(this.viewModel, this.stickerItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, before any view model state is read.
        ResultKt.throwOnFailure(result);
        // createSticker declares the loader's checked exceptions; as in Kotlin, they go on unchanged.
        try {
        StickerInfo createSticker = StickerViewModel.createSticker(this.viewModel, this.stickerItem);
        // Selection uses the id of the sticker just created, so it is set only once creation has
        // succeeded.
        this.viewModel.setSelectedId(createSticker.getId());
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
