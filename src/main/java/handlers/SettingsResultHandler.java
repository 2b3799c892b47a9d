package handlers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.MediaScanLogger;
import app.mediapicker.BaseMediaListFragment;

import com.dorvetor.videomaker.model.MediaItem;

import java.io.File;

/**
 * Result of the MediaStore write request a rename asks for on API 30 and up. Once the user allows
 * it, the file of the fragment's mediaItem gets the name kept in pendingPath, with the list's own
 * extension, as RenameOkListener does below API 30.
 */
public final class SettingsResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseMediaListFragment fragment;

    public SettingsResultHandler(BaseMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MediaItem mediaItem = fragment.mediaItem;
        String name = fragment.pendingPath;
        Context context = fragment.getContext();
        if (result.getResultCode() != Activity.RESULT_OK || mediaItem == null || name == null || context == null) {
            return;
        }
        fragment.pendingPath = null;
        File from = new File(mediaItem.getPath());
        File to = new File(from.getParentFile(), name + "." + fragment.getScreenTitle());
        if (from.renameTo(to)) {
            // Both paths are scanned, so the media index picks up the new name and drops the old.
            MediaScannerConnection.scanFile(context, new String[]{to.toString(), from.toString()}, null, new MediaScanLogger());
            mediaItem.setTitle(name);
            mediaItem.setPath(to.getPath());
            fragment.getMyStudioAdapter().notifyDataSetChanged();
        }
    }
}
