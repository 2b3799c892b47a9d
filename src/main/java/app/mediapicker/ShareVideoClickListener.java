/*
 * Popup menu click handler that shares one media item and then dismisses the popup. In video mode
 * it builds a content URI for the file through FileProvider and opens a share chooser with an MP4
 * stream. In any other mode it passes the raw path to shareAudioFile. Both branches take the
 * context from the clicked view.
 */
package app.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import app.extensions.ContextExKt;

import com.dorvetor.videomaker.model.MediaItem;

import androidx.core.app.ShareCompat;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final BaseMediaListFragment fragment;
    public final MediaItem mediaItem;
    public final PopupWindow popup;

    public ShareVideoClickListener(BaseMediaListFragment baseMediaListFragment, MediaItem mediaItem, PopupWindow popupWindow) {
        fragment = baseMediaListFragment;
        this.mediaItem = mediaItem;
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
        if (fragment.isVideoMode()) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String path = mediaItem.getPath();
            Intrinsics.checkNotNullParameter(path, "pathFile");
            File file = new File(path);
            // FileProvider turns the file path into a content URI under the given authority, so
            // the receiving app can read the file without direct file access; getUriForFile throws
            // IllegalArgumentException if the path lies outside the provider's configured roots.
            Uri uri = FileProvider.getUriForFile(context, "com.dorvetor.videomaker.fileprovider", file);
            ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(context);
            builder.setStream(uri);
            builder.setType("video/mp4");
            builder.setChooserTitle("Share video...");
            // startChooser wraps the built send intent in a chooser with the given title and
            // starts it from the context.
            builder.startChooser();
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ContextExKt.shareAudioFile(context, mediaItem.getPath());
        }
        popupWindow.dismiss();
    }
}
