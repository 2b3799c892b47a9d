/*
 * Draws a text sticker's bitmap on a background coroutine and posts it to
 * StickerViewModel.previewBitmaps, leaving the sticker list and the selection alone.
 * StickerViewModel launches it on the IO dispatcher from loadPreviewStickerText, for the selected
 * sticker, and from updateSticker, for a given one. invoke makes a fresh instance through create
 * and runs invokeSuspend to the end in one call, since there is no suspension point.
 */
package com.dorvetor.videomaker.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.media.TextStickerBitmapKt;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$loadPreviewStickerText$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadPreviewStickerTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadPreviewStickerTextCoroutine(StickerInfo stickerInfo, StickerViewModel stickerViewModel, Continuation<? super LoadPreviewStickerTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$stickerInfo = stickerInfo;
        this.viewModel = stickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only when the body is resumed with a failure result; this class's invoke
        // passes Unit.
        ResultKt.throwOnFailure(obj);
        StickerInfo stickerInfo = this.$stickerInfo;
        TextStickerData textStickerData = stickerInfo.getTextStickerData();
        // Plain text stickers and template stickers are drawn differently
        Bitmap bitmapCreateStickerBitmap = (textStickerData == null ? null : textStickerData.getTextTemplateInfo()) == null
                ? TextStickerBitmapKt.createTextBitmap(stickerInfo.getTextStickerData()) : TextStickerBitmapKt.createStickerBitmap(stickerInfo.getTextStickerData());
        StickerViewModel stickerViewModel = this.viewModel;
        MutableLiveData previewLiveData = stickerViewModel.previewBitmaps;
        // A null bitmap from the drawing helper throws NullPointerException here, so no pair
        // holding a null bitmap is posted.
        Intrinsics.checkNotNull(bitmapCreateStickerBitmap);
        // postValue is needed because this runs on an IO thread. If several redraws post before
        // the main thread reads, observers see only the latest pair.
        previewLiveData.postValue(new Pair(stickerInfo, bitmapCreateStickerBitmap));
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((LoadPreviewStickerTextCoroutine) (Object) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPreviewStickerTextCoroutine(this.$stickerInfo, this.viewModel, (Continuation) continuation);
    }
    public final StickerInfo $stickerInfo;
    public final StickerViewModel viewModel;
}
