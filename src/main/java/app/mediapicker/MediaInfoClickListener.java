/*
 * Popup menu click handler for one media item: it opens a DetailsDialog for that item, using the
 * clicked view's context, and then dismisses the popup.
 */
package app.mediapicker;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.rename.DetailsDialog;

import com.dorvetor.videomaker.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoClickListener implements View.OnClickListener {
    public final MediaItem mediaItem;
    public final PopupWindow popup;


    public MediaInfoClickListener(MediaItem mediaItem, PopupWindow popupWindow) {
        this.mediaItem = mediaItem;
        popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int state_none = BaseMediaListFragment.STATE_NONE;
        MediaItem mediaItem = this.mediaItem;
        // The captured item and popup are null-checked first, so a null throws before any dialog
        // is created.
        Intrinsics.checkNotNullParameter(mediaItem, "$mediaItem");
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        new DetailsDialog(context, mediaItem).show();
        popupWindow.dismiss();
    }
}
