/*
 * Coroutine body that renders a preview bitmap for a text sticker and posts it, paired with its
 * sticker, to the view model's bitmapUpdates. The renderer is chosen by whether the sticker's text
 * data carries template info. invoke and create follow the suspend-lambda pattern: each call makes
 * a fresh copy bound to the caller's continuation and runs the body once without suspending.
 */
package app.audio;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import app.media.TextStickerBitmapKt;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$loadPreviewStickerTextWithTemplate$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerPreviewLambda extends SuspendLambda implements Function1<Object, Object> {

    public final StickerInfo stickerInfo;
    public final StickerViewModel viewModel;

    public LoadStickerPreviewLambda(StickerInfo stickerInfo, StickerViewModel viewModel, Continuation<? super LoadStickerPreviewLambda> continuation) {
        super(1, (Continuation) continuation);
        this.stickerInfo = stickerInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadStickerPreviewLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadStickerPreviewLambda(this.stickerInfo, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StickerInfo stickerInfo = this.stickerInfo;
        Bitmap createTextBitmap;

        TextStickerData textStickerData = stickerInfo.getTextStickerData();
        // Stickers whose text data is null or has no template info go to createTextBitmap; only
        // text data carrying template info uses createStickerBitmap. A sticker with null text data
        // therefore passes null to createTextBitmap.
        if ((textStickerData != null ? textStickerData.getTextTemplateInfo() : null) == null) {
            createTextBitmap = TextStickerBitmapKt.createTextBitmap(stickerInfo.getTextStickerData());
        } else {
            createTextBitmap = TextStickerBitmapKt.createStickerBitmap(stickerInfo.getTextStickerData());
        }
        // A null bitmap stops the body here with an exception, so nothing is posted.
        Intrinsics.checkNotNull(createTextBitmap);
        // The sticker travels with its bitmap as a Pair, so receivers can tell which sticker each
        // bitmap belongs to.
        this.viewModel.bitmapUpdates.postValue(new Pair(this.stickerInfo, createTextBitmap));
        return Unit.INSTANCE;
    }
}
