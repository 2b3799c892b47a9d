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
 * Creates a sticker from stickerItem, stores it as pendingSticker and selects it by id.
 */
@DebugInfo(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$addStickerIconForVideo$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerIconVideoLambda extends SuspendLambdaBase implements Function1 {

    public final StickerViewModel viewModel;
    public final StickerItem stickerItem;

    public AddStickerIconVideoLambda(StickerViewModel viewModel, StickerItem stickerItem, Continuation<? super AddStickerIconVideoLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.stickerItem = stickerItem;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AddStickerIconVideoLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddStickerIconVideoLambda(this.viewModel, this.stickerItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StickerViewModel stickerViewModel = this.viewModel;
        // If createSticker throws, neither pendingSticker nor the selection changes.
        StickerInfo createSticker = StickerViewModel.createSticker(stickerViewModel, this.stickerItem);
        // pendingSticker holds the new sticker before the selected id changes to that sticker's
        // id.
        stickerViewModel.pendingSticker.setValue(createSticker);
        stickerViewModel.setSelectedId(createSticker.getId());
        return Unit.INSTANCE;
    }
}
