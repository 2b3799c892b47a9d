package app.audio;

import app.coroutine.Continuation;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import core.ResultKt;
import core.Unit;
import coroutine.CoroutineState;
import functions.Function1;
import lambdas.DebugInfo;
import lambdas.SuspendLambdaBase;

/**
 * Creates a sticker from stickerItem and makes it the selected one. Unlike the video variant, this
 * does not set pendingSticker.
 */
@DebugInfo(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$addStickerIconForImage$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerIconImageLambda extends SuspendLambdaBase implements Function1 {
    public final StickerViewModel viewModel;
    public final StickerItem stickerItem;

    public AddStickerIconImageLambda(StickerViewModel viewModel, StickerItem stickerItem, Continuation<? super AddStickerIconImageLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.stickerItem = stickerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AddStickerIconImageLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddStickerIconImageLambda(this.viewModel, this.stickerItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StickerInfo createSticker = StickerViewModel.createSticker(this.viewModel, this.stickerItem);
        // The selection uses the id of the sticker just created, so createSticker must finish
        // first. If it throws, the selection is unchanged.
        this.viewModel.setSelectedId(createSticker.getId());
        return Unit.INSTANCE;
    }
}
