/*
 * Popup menu click handler that opens a RenameDialog for one media item. The dialog gets a
 * RemoveItemAction to refresh the item's row and a WriteRequestCallback to request write access.
 * The item is stored on the fragment and the popup is dismissed in both cases.
 */
package app.mediapicker;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.rename.RenameDialog;

import com.dorvetor.videomaker.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMenuClickListener implements View.OnClickListener {
    public final BaseMediaListFragment fragment;
    public final MediaItem mediaItem;
    public final int position;
    public final PopupWindow popup;

    public ShowMenuClickListener(BaseMediaListFragment baseMediaListFragment, MediaItem mediaItem, int i, PopupWindow popupWindow) {
        fragment = baseMediaListFragment;
        this.mediaItem = mediaItem;
        position = i;
        popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        Intrinsics.checkNotNullParameter(mediaItem, "$mediaItem");
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Context context = fragment.getContext();
        BaseMediaListFragment fragment2 = fragment;
        // getContext is null when the fragment is detached; then no dialog appears, but the item
        // is still recorded and the popup still closes.
        if (context != null) {
            new RenameDialog(context, mediaItem, fragment2.getScreenTitle(), new RemoveItemAction(fragment2, this.position), new WriteRequestCallback(fragment2, mediaItem, context)).show();
        }
        // This runs even when no dialog was shown, so mediaItem holds the last item chosen through
        // this menu.
        fragment2.mediaItem = mediaItem;
        popupWindow.dismiss();
    }
}
