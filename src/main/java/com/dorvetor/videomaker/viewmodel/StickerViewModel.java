/*
 * Keeps the editor's stickers in one list and tracks the selected one through selectedId,
 * publishing changes through LiveData and StateFlow fields. Adding, previewing and redrawing text
 * stickers run as coroutines on the IO dispatcher that draw a bitmap and post it. Image stickers
 * are loaded by createSticker, which blocks. The selection is resolved by scanning the list for
 * the sticker whose id equals selectedId, so an id whose sticker is not in the list yields null.
 * The time helpers scan the same list to pick stickers by start and end time.
 */
package com.dorvetor.videomaker.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.StickerItem;

import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class StickerViewModel extends ViewModel {
    /**
     * Receives each newly added sticker with its bitmap, from createSticker and from the add-text
     * coroutine.
     */
    public final MutableLiveData<Pair<StickerInfo, Bitmap>> stickerBitmaps = new MutableLiveData<>();
    /**
     * Receives redrawn text-sticker bitmaps from loadPreviewStickerText and updateSticker.
     */
    public final MutableLiveData<Pair<StickerInfo, Bitmap>> previewBitmaps = new MutableLiveData<>();
    public final MutableLiveData<Pair<StickerInfo, Bitmap>> bitmapUpdates = new MutableLiveData<>();
    public final MutableLiveData<StickerInfo> removedStickers = new MutableLiveData<>();
    public final MutableStateFlow currentSticker = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow pendingSticker = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow lastAddedSticker = StateFlowKt.MutableStateFlow(null);
    /**
     * This is the master list. Every lookup and time query scans it in insertion order, and
     * lookups return the first match.
     */
    public final ArrayList<StickerInfo> stickers = new ArrayList<>();
    public final MutableStateFlow selectedId = StateFlowKt.MutableStateFlow(-1);
    public final MutableStateFlow selectedTab = StateFlowKt.MutableStateFlow(0);

    public static final StickerInfo createSticker(StickerViewModel viewModel, StickerItem item) throws Exception {
        String resolvedPath = item.getResolvedPath();
        Context context = MyApp.appContext;
        Context appContext = MyApp.AppContextHolder.getAppContext();
        // Blocking load, must be called off the main thread
        Bitmap bitmap = Glide.with(appContext).asBitmap().load(resolvedPath).submit().get();
        // The id comes from View.generateViewId, which gives only positive values, so it never
        // equals the -1 used for "no selection".
        StickerInfo stickerInfo = new StickerInfo(View.generateViewId(), item.getResolvedPath(), 0, viewModel.getDefaultStickerId(), new float[9], true, null, 0, 0);

        // This line is reached only if the load succeeded; a failed get throws out of the method
        // before the sticker is added or posted.
        viewModel.stickers.add(stickerInfo);
        viewModel.stickerBitmaps.postValue(new Pair<>(stickerInfo, bitmap));
        return stickerInfo;
    }

    public int getDefaultStickerId() {
        return -1;
    }

    public void setSelectedId(int id) {
        selectedId.setValue(Integer.valueOf(id));
    }

    /** setSelectedId under the name the editors' tool selection uses (-1: none selected). */
    public final void setSelectedIndex(int index) {
        setSelectedId(index);
    }

    /**
     * Selects the sticker just placed on the preview (its view carries the sticker's id).
     */
    public final void selectSticker(int id) {
        setSelectedId(id);
    }

    public final void updateCurrentSticker() {
        Log.e("DBG123", "getCurrentStickerInfo: " + getCurrentStickerInfo());
        StickerInfo selected = getCurrentStickerInfo();
        // A null selection leaves currentSticker at its previous value instead of clearing it.
        if (selected != null) {
            currentSticker.setValue(selected);
        }
    }

    /**
     * This also clears the selection, so a following getCurrentStickerInfo returns null.
     */
    public final void clearLastAddedSticker() {
        lastAddedSticker.setValue(null);
        setSelectedId(-1);
    }

    public final void clearPendingSticker() {
        pendingSticker.setValue(null);
        setSelectedId(-1);
    }

    public void addStickerText(StickerInfo stickerInfo) {
        // The sticker is added and selected inside the coroutine on an IO thread, so it is not yet
        // in stickers when this method returns.
        AddStickerTextCoroutine addStickerTextCoroutine = new AddStickerTextCoroutine(stickerInfo, this, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, addStickerTextCoroutine);
    }

    public final void loadPreviewStickerText() {
        StickerInfo selected = getCurrentStickerInfo();
        // Does nothing when no sticker is selected.
        if (selected != null) {
            LoadPreviewStickerTextCoroutine runOnIoBlockingCoroutine = new LoadPreviewStickerTextCoroutine(selected, this, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, runOnIoBlockingCoroutine);
        }
    }

    /**
     * Redraws the text sticker [stickerInfo] after its text or style changed; the new bitmap is
     * posted to previewBitmaps for the sticker's view.
     */
    public final void updateSticker(StickerInfo stickerInfo) {
        LoadPreviewStickerTextCoroutine redraw = new LoadPreviewStickerTextCoroutine(stickerInfo, this, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, redraw);
    }

    public final void removeSelectedSticker() {
        StickerInfo sticker = getCurrentStickerInfo();
        if (sticker != null) {
            // The sticker was fetched before the clear calls below reset selectedId to -1;
            // reversing the order would leave nothing to remove.
            stickers.remove(sticker);
            removedStickers.postValue(sticker);
            clearPendingSticker();
            clearLastAddedSticker();
        }
    }

    /**
     * The selected sticker, under the name ApplyClickListener uses: see getCurrentStickerInfo.
     */
    public final StickerInfo findSelectedSticker() {
        return getCurrentStickerInfo();
    }

    /**
     * The selected sticker, under the name the sticker view's edit callback (StickerEventCallbacks)
     * uses: see getCurrentStickerInfo.
     */
    public final StickerInfo getSelectedStickerInfo() {
        return getCurrentStickerInfo();
    }

    /**
     * Returns null when selectedId is -1 or names a sticker that is no longer in the list, for
     * example after removeSelectedSticker.
     */
    public final StickerInfo getCurrentStickerInfo() {
        Object obj;
        Iterator<StickerInfo> it = stickers.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((StickerInfo) obj).getId() == ((Number) selectedId.getValue()).intValue()) break;
            }
        }
        return (StickerInfo) obj;
    }

    public final ArrayList<StickerInfo> getStickersAtTime(int i) {
        Iterable<StickerInfo> source = stickers;
        ArrayList<StickerInfo> result = new ArrayList<>();
        for (StickerInfo element : source) {
            int start = element.getStartTime();
            // A negative end time means the sticker stays until the end
            if (start <= i && (i <= element.getEndTime() || element.getEndTime() < 0)) {
                result.add(element);
            }
        }
        return result;
    }

    public final ArrayList<StickerInfo> getVisibleStickers() {
        Iterable<StickerInfo> source = stickers;
        ArrayList<StickerInfo> result = new ArrayList<>();
        for (StickerInfo element : source) {
            // getVisibleStickers and getHiddenStickers split the list by isSticker, so each
            // sticker lands in exactly one of them, in list order.
            if (element.isSticker()) {
                result.add(element);
            }
        }
        return result;
    }

    public final ArrayList<StickerInfo> getHiddenStickers() {
        Iterable<StickerInfo> source = stickers;
        ArrayList<StickerInfo> result = new ArrayList<>();
        for (StickerInfo element : source) {
            if (!element.isSticker()) {
                result.add(element);
            }
        }
        return result;
    }

    // Earliest sticker start or end time after the given time, or fallback + 1 if there is none
    public final int findNextStart(int time, int fallback) {
        ArrayList<Integer> times = new ArrayList<>();

        for (StickerInfo stickerInfo : stickers) {
            times.add(stickerInfo.getStartTime());
            times.add(stickerInfo.getEndTime());
        }

        ArrayList<Integer> laterTimes = new ArrayList<>();
        for (Integer value : times) {
            if (((Number) value).intValue() > time) {
                laterTimes.add(value);
            }
        }

        int next;
        // Example: stickers from 0 to 4 and from 3 to 8 give times 0, 4, 3 and 8. For time 3 the
        // later ones are 4 and 8, so the result is 4; for time 8 none remain, so the result is
        // fallback + 1.
        if (laterTimes.isEmpty()) {
            next = fallback + 1;
        } else {
            Iterator<Integer> iterator = laterTimes.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            Object minElem = iterator.next();
            while (iterator.hasNext()) {
                Object elem = iterator.next();
                // This keeps the smallest value; with duplicates the earlier one stays, which
                // yields the same number.
                if (((Comparable) minElem).compareTo(elem) > 0) {
                    minElem = elem;
                }
            }

            next = ((Number) minElem).intValue();
        }

        return next;
    }

    public final StickerInfo findStickerById(int id) {
        Object obj;
        Iterator<StickerInfo> it = stickers.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                // Returns the first sticker with this id, or null when none has it; unlike
                // getCurrentStickerInfo, it ignores the selection.
                if (((StickerInfo) obj).getId() == id) break;
            }
        }
        return (StickerInfo) obj;
    }
}
