package com.dorvetor.videomaker.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * StickerViewModel with the members the image editor reads.
 */
public final class EditImageViewModel extends StickerViewModel {
    /** A whole new preview of the photo for the editor to show. */
    public final MutableLiveData<Bitmap> previewBitmapsFlow = new MutableLiveData<>();
    /** A message for the editor to show as a toast. */
    public final MutableLiveData<String> textFlow = new MutableLiveData<>();
    /** A sticker for the editor to select. */
    public final MutableLiveData<StickerInfo> stickerFlow = new MutableLiveData<>();

    /**
     * Places the sticker picked in the sticker list: its bitmap is loaded off the main thread, then
     * posted to stickerBitmaps for the editor to add its view.
     */
    public final void addSticker(StickerItem item) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            try {
                return createSticker(this, item);
            } catch (Exception e) {
                e.printStackTrace();
                textFlow.postValue(e.toString());
                return null;
            }
        });
    }

    public final void setSelectedPosition(int position) {
        setSelectedId(position);
    }
}
