/*
 * Popup menu click handler that deletes one media item. It wraps the item's path in a one-element
 * list, hands that list to the fragment's deleteMediaFiles, and dismisses the popup.
 */
package app.mediapicker;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videomaker.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistClickListener implements View.OnClickListener {
    public final BaseMediaListFragment fragment;
    public final MediaItem mediaItem;
    public final PopupWindow popup;

    public PlaylistClickListener(BaseMediaListFragment baseMediaListFragment, MediaItem mediaItem, PopupWindow popupWindow) {
        fragment = baseMediaListFragment;
        this.mediaItem = mediaItem;
        popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        // Each captured value is null-checked first, so a null throws before any delete is
        // attempted.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        Intrinsics.checkNotNullParameter(mediaItem, "$mediaItem");
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // deleteMediaFiles takes a list of paths; arrayListOf turns the single path into a list of
        // size one, e.g. [this item's path].
        String[] strArr = {mediaItem.getPath()};
        fragment.deleteMediaFiles(CollectionsKt.arrayListOf(strArr));
        popupWindow.dismiss();
    }
}
