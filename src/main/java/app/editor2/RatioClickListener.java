/*
 * Click handler that switches the slideshow to the RatioType at ratioIndex. It marks the view
 * model as processing, refreshes slides, cancels any running job and stores the new ratio. It then
 * resizes every slide and re-emits the current position. Finally it launches a coroutine in the
 * view model scope that seeks the video at the current index.
 */
package app.editor2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.audio.SeekVideoContinuation;
import app.callbacks.ActionSupplier;
import app.export.SlideShow;

import com.dorvetor.videomaker.model.SlideData;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.enums.RatioType;

public final class RatioClickListener implements Function1 {
    public final RatioToolFragment fragment;
    /**
     * Index into RatioType.values(); a value out of range throws ArrayIndexOutOfBoundsException on
     * click.
     */
    public final int ratioIndex;

    public RatioClickListener(RatioToolFragment fragment, int n) {
        this.fragment = fragment;
        this.ratioIndex = n;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;

        RatioToolFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        EditSlideshowViewModel editSlideshowViewModel = fragment.getViewModel();
        RatioType newRatio = RatioType.values()[ratioIndex];
        Intrinsics.checkNotNullParameter(newRatio, "ratioType");

        editSlideshowViewModel.isProcessing.setValue(true);

        editSlideshowViewModel.refreshSlides();
        Job job = editSlideshowViewModel.currentJob;
        if (job != null) {
            // The running job is cancelled before any slide is resized below.
            job.cancel(null);
        }

        editSlideshowViewModel.selectedRatio.setValue(newRatio);

        SlideShow slideShow = editSlideshowViewModel.slideShow;
        slideShow.getClass();

        List<SlideData> slides = slideShow.slides;

        // Each slide releases its bitmap and then takes the canvas size of the new ratio.
        for (SlideData data : slides) {
            data.recycleBitmap();
            data.parseCanvasSize(newRatio);
        }

        MutableStateFlow mutableStateFlow = editSlideshowViewModel.currentPosition;

        // Re-emitting the position makes collectors redraw it with the new ratio.
        int oldPos = ((Number) mutableStateFlow.getValue()).intValue();
        // A StateFlow ignores a value equal to its current one, hence the detour through 0. For
        // example, oldPos 3 emits 0 and then 3, while at position 0 nothing is re-emitted.
        if (oldPos > 0) {
            mutableStateFlow.setValue(0);
            mutableStateFlow.setValue(oldPos);
        }

        int currentIndex = editSlideshowViewModel.getCurrentIndex();
        ActionSupplier supplier = new ActionSupplier(2, editSlideshowViewModel);

        // The seek runs in viewModelScope, so it is cancelled if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(editSlideshowViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SeekVideoContinuation(editSlideshowViewModel, currentIndex, true,
                        true, supplier, null));

        return Unit.INSTANCE;
    }
}
