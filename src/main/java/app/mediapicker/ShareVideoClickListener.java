package app.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import app.extensions.ContextExKt;

import com.dorvetor.videomaker.model.MediaItem;

import e0.a0_2;

import java.io.File;

import yg.j_2;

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
        j_2.f(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        j_2.f(mediaItem, "$mediaItem");
        PopupWindow popupWindow = this.popup;
        j_2.f(popupWindow, "$popupWindow");
        if (fragment.isVideoMode()) {
            Context context = view.getContext();
            j_2.e(context, "getContext(...)");
            String path = mediaItem.getPath();
            j_2.f(path, "pathFile");
            File file = new File(path);
            // The authority string must match the provider declared in the manifest, or no URI can
            // be built.
            FileProvider provider = FileProvider.c(0, context, "com.dorvetor.videomaker.fileprovider");
            Uri uri = provider.b(file);
            a0_2.a_2 builder = new a0_2.a_2(context);
            builder.a(uri);
            // The MIME type is fixed to video/mp4, whatever the file's real format.
            builder.b.setType("video/mp4");
            builder.c = "Share video...";
            builder.b();
        } else {
            Context context = view.getContext();
            j_2.e(context, "getContext(...)");
            ContextExKt.shareAudioFile(context, mediaItem.getPath());
        }
        // The popup closes on both branches.
        popupWindow.dismiss();
    }
}
