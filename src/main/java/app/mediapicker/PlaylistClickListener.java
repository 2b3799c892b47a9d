package app.mediapicker;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videomaker.model.MediaItem;

import yg.j_2;

/**
 * Despite the class name, the click passes this item's path to deleteMediaFiles.
 */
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
        j_2.f(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        j_2.f(mediaItem, "$mediaItem");
        PopupWindow popupWindow = this.popup;
        j_2.f(popupWindow, "$popupWindow");
        // A one-element list, so only this item is affected.
        String[] strArr = {mediaItem.getPath()};
        fragment.deleteMediaFiles(e1.e_2.a(strArr));
        // The popup closes after the call returns.
        popupWindow.dismiss();
    }
}
