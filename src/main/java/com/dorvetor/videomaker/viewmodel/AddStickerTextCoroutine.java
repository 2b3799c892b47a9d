/*
 * Runs as the body of StickerViewModel.addStickerText on the IO dispatcher: it draws a text
 * sticker's bitmap, appends the sticker to the view model's list, posts the sticker with its
 * bitmap to stickerBitmaps, and makes it the selected and last-added sticker. The sticker and view
 * model are captured at construction. invoke builds a fresh copy through create and runs
 * invokeSuspend straight through, since the body has no suspension point.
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

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.StickerViewModel$addStickerText$1", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public AddStickerTextCoroutine(StickerInfo stickerInfo, StickerViewModel stickerViewModel, Continuation<? super AddStickerTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$stickerInfo = stickerInfo;
        this.viewModel = stickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // invoke passes Unit, so this rethrows only when the coroutine machinery resumes the body
        // with a failure result.
        ResultKt.throwOnFailure(obj);

        StickerInfo stickerInfo = this.$stickerInfo;
        TextStickerData textStickerData = stickerInfo.getTextStickerData();
        // Plain text stickers and template stickers are drawn differently
        Bitmap bitmapCreateStickerBitmap = (textStickerData == null ? null : textStickerData.getTextTemplateInfo()) == null
                ? TextStickerBitmapKt.createTextBitmap(stickerInfo.getTextStickerData()) : TextStickerBitmapKt.createStickerBitmap(stickerInfo.getTextStickerData());
        StickerViewModel stickerViewModel = this.viewModel;
        // The sticker joins the list before the selection is set below, so getCurrentStickerInfo
        // can already find it by that id.
        stickerViewModel.stickers.add(stickerInfo);
        MutableLiveData bitmapsLiveData = stickerViewModel.stickerBitmaps;
        // A null bitmap from either drawing helper stops here with a NullPointerException before
        // anything is posted, though the sticker is already in the list.
        Intrinsics.checkNotNull(bitmapCreateStickerBitmap);
        // postValue rather than setValue, because this runs on an IO thread and the pair must
        // reach observers on the main thread.
        bitmapsLiveData.postValue(new Pair(stickerInfo, bitmapCreateStickerBitmap));
        stickerViewModel.setSelectedId(stickerInfo.getId());
        stickerViewModel.lastAddedSticker.setValue(stickerInfo);
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((AddStickerTextCoroutine) (Object) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddStickerTextCoroutine(this.$stickerInfo, this.viewModel, (Continuation) continuation);
    }
    public final StickerInfo $stickerInfo;
    public final StickerViewModel viewModel;
}
