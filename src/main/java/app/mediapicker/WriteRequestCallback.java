package app.mediapicker;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.dorvetor.videomaker.model.MediaItem;

import java.io.File;

import kg.p_2;
import xg.l_2;
import yg.j_2;

public final class WriteRequestCallback implements l_2 {
    public final BaseMediaListFragment fragment;
    public final MediaItem mediaItem;
    public final Context context;

    public WriteRequestCallback(BaseMediaListFragment baseMediaListFragment, MediaItem mediaItem, Context context) {
        fragment = baseMediaListFragment;
        this.mediaItem = mediaItem;
        this.context = context;
    }

    @Override
    public final Object b(Object obj) {
        String str = (String) obj;
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        j_2.f(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        j_2.f(mediaItem, "$videoItemModel");
        Context context = this.context;
        j_2.f(context, "$context");
        j_2.f(str, "it");
        // The path is stored before the API check, so it is kept even below API 30, where no
        // request is launched.
        fragment.pendingPath = str;
        // createWriteRequest exists only from API 30; older versions return without doing anything
        // else.
        if (Build.VERSION.SDK_INT >= 30) {
            MediaItem mediaPath = mediaItem;
            File file = new File(mediaPath.getPath());
            String absolutePath = file.getAbsolutePath();
            j_2.e(absolutePath, "getAbsolutePath(...)");
            String[] strArr = {absolutePath};
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String[] strArr2 = {"_id"};
            // If no row matches the path, the id stays 0 and the appended URI ends in /0.
            long j = 0;
            Cursor query = contentResolver.query(contentUri, strArr2, "_data=?", strArr, null);
            if (query != null) {
                // With several rows for the same path, the last id read wins.
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("_id"));
                    j_2.e(string, "getString(...)");
                    j = Long.parseLong(string);
                }
            }
            // The id comes from the Files table but is appended to the video collection for
            // MyVideoFragment, audio otherwise.
            Uri uri = ContentUris.withAppendedId(fragment instanceof MyVideoFragment ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Audio.Media.getContentUri("external"), j);
            j_2.c(uri);
            MediaStore.createWriteRequest(context.getContentResolver(), e1.e_2.a(new Uri[]{uri})).getIntentSender();
            PendingIntent createWriteRequest = MediaStore.createWriteRequest(context.getContentResolver(), e1.e_2.a(new Uri[]{uri}));
            j_2.e(createWriteRequest, "createWriteRequest(...)");
            IntentSender intentSender = createWriteRequest.getIntentSender();
            j_2.e(intentSender, "getIntentSender(...)");
            // Launching the sender asks the user to grant write access to this one URI; the
            // outcome returns through settingsLauncher.
            fragment.settingsLauncher.a(new IntentSenderRequest(intentSender, null, 0, 0));
        }
        return p_2.a;
    }
}
