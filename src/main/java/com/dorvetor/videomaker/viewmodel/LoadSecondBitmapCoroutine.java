/*
 * Renders the bitmap for the second selected photo off the main thread and attaches it to
 * PickPhotoViewModel.secondSlide. loadSecondsBitmap cancels any earlier job before launching this
 * one on the IO dispatcher. create keeps the coroutine scope so the body can test for cancellation
 * once rendering is done. Rendering has no suspension point, so a cancelled job still renders but
 * throws the result away.
 */
package com.dorvetor.videomaker.viewmodel;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.model.SlideData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickPhotoViewModel$loadSecondsBitmap$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSecondBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadSecondBitmapCoroutine(String str, PickPhotoViewModel pickPhotoViewModel, Continuation<? super LoadSecondBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.imagePath = str;
        this.model = pickPhotoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadSecondBitmapCoroutine loadSecondBitmapCoroutine = new LoadSecondBitmapCoroutine(imagePath, model, (Continuation) continuation);
        // The scope is saved only here, so invokeSuspend must run on an instance made by create.
        loadSecondBitmapCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) loadSecondBitmapCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSecondBitmapCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SlideData slideData = new SlideData(imagePath, 0, 30);
        Bitmap bitmapRenderBitmap = slideData.renderBitmap();
        // Only publish the bitmap if this job is still wanted
        if (CoroutineScopeKt.isActive(coroutineScope)) {
            // secondSlide is read only after the activity check, at publish time. updateSlides may
            // have set it to null or to a new photo's slide, for example when the selection
            // shrinks to one item, and then the bitmap is dropped.
            SlideData slideData2 = model.secondSlide;
            if (slideData2 != null && Intrinsics.areEqual(imagePath, slideData2.getImagePath())) {
                slideData2.setBitmap(bitmapRenderBitmap);
            }
        }
        return Unit.INSTANCE;
    }
    public final String imagePath;
    public final PickPhotoViewModel model;
    public Object scope;
}
