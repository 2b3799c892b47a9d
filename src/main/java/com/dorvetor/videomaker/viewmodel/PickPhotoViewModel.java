/*
 * Holds the photo picker's state: the albums, the chosen album, the selection, and two preview
 * slides built from the first two selected photos. updateSlides turns selectedItems into
 * firstSlide and secondSlide and calls the matching loader when a slide changes. Each loader
 * clears the slide's bitmap, cancels its previous job and launches a render coroutine that writes
 * back into the same field. The constructor also prepares the temporary export directory.
 */
package com.dorvetor.videomaker.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvetor.videomaker.model.ImageAlbum;
import com.dorvetor.videomaker.model.ImageItem;
import com.dorvetor.videomaker.model.SlideData;

import app.export.SlideShow;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.media.StoragePaths;

public final class PickPhotoViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<ImageAlbum>> albums;
    public final MutableLiveData<ImageAlbum> selectedAlbum;
    public final MutableLiveData<Integer> selectedCount;
    public final ArrayList<ImageItem> selectedItems;
    public final SlideShow slideShow;
    public SlideData firstSlide;
    public SlideData secondSlide;
    public Job firstBitmapJob;
    public Job secondBitmapJob;
    public PickPhotoViewModel(SlideShow slideShow) {
        this.slideShow = slideShow;

        albums = new MutableLiveData<>();
        // albums starts as an empty list and selectedCount as 0, so a first read of either is not
        // null.
        albums.setValue(new ArrayList<>());
        selectedAlbum = new MutableLiveData<>();
        selectedCount = new MutableLiveData<>(0);

        selectedItems = new ArrayList<>();

        File dir = new File(StoragePaths.tempExportDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            // Clear files left over from an earlier session
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearCacheCoroutine(dir, null));
        }
    }
    public final void loadFirstBitmap() {
        SlideData slide = firstSlide;
        // The old bitmap is cleared first, so the slide never shows a previous photo while the new
        // one renders, or when nothing is launched below.
        if (slide != null) slide.setBitmap(null);

        Job oldJob = firstBitmapJob;
        // Cancelling before launching leaves at most one uncancelled render job per slide; a
        // cancelled job still finishes rendering but discards its bitmap.
        if (oldJob != null) oldJob.cancel(null);

        SlideData firstSlideData = firstSlide;
        if (firstSlideData == null) return;

        String imagePath = firstSlideData.getImagePath();
        if (imagePath == null) return;

        firstBitmapJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadFirstBitmapCoroutine(imagePath, this, null));
    }

    public final void loadSecondsBitmap() {
        SlideData slide = secondSlide;
        if (slide != null) slide.setBitmap(null);

        Job oldJob = secondBitmapJob;
        if (oldJob != null) oldJob.cancel(null);

        SlideData secondSlideData = secondSlide;
        if (secondSlideData == null) return;

        String imagePath = secondSlideData.getImagePath();
        if (imagePath == null) return;

        secondBitmapJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadSecondBitmapCoroutine(imagePath, this, null));
    }

    public final void updateSlides() {
        ArrayList items = selectedItems;

        // Running jobs are not cancelled here; when they finish they find a null slide and drop
        // their bitmaps.
        if (items.isEmpty()) {
            firstSlide = null;
            secondSlide = null;
        }

        if (items.size() >= 1) {
            String firstImage = ((ImageItem) items.get(0)).getPath();
            SlideData slide = firstSlide;
            // A slide is rebuilt only when its photo path changes. For example, going from [A, B]
            // to [A, C] keeps the first slide and its bitmap and reloads only the second.
            if (slide == null || !Intrinsics.areEqual(slide.getImagePath(), firstImage)) {
                firstSlide = new SlideData(firstImage, 0, 30);
                loadFirstBitmap();
            }
        }

        // Shrinking the selection to one item drops the second slide; loadSecondsBitmap then
        // cancels the pending job and returns early.
        if (items.size() == 1 && secondSlide != null) {
            secondSlide = null;
            loadSecondsBitmap();
        }

        if (items.size() >= 2) {
            String secondImage = ((ImageItem) items.get(1)).getPath();
            SlideData slide = secondSlide;
            if (slide == null || !Intrinsics.areEqual(slide.getImagePath(), secondImage)) {
                secondSlide = new SlideData(secondImage, 0, 30);
                loadSecondsBitmap();
            }
        }
    }
}
