/*
 * Callback that receives the new name string for a media item and stores it on the fragment as
 * pendingPath. On API 30 and above it looks up the item's MediaStore row id by absolute path and
 * builds a video or audio content URI from that id. It then launches a system write-access request
 * through the fragment's settingsLauncher. Below API 30 it only stores the string.
 */
package app.mediapicker;

import kotlin.collections.CollectionsKt;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WriteRequestCallback implements Function1 {
    public final BaseMediaListFragment fragment;
    public final MediaItem mediaItem;
    public final Context context;

    public WriteRequestCallback(BaseMediaListFragment baseMediaListFragment, MediaItem mediaItem, Context context) {
        fragment = baseMediaListFragment;
        this.mediaItem = mediaItem;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int state_none = BaseMediaListFragment.STATE_NONE;
        BaseMediaListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaItem mediaItem = this.mediaItem;
        Intrinsics.checkNotNullParameter(mediaItem, "$videoItemModel");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(str, "it");
        // The string is stored before any request, so it is kept even if the user declines access
        // or the API level skips the request.
        fragment.pendingPath = str;
        if (Build.VERSION.SDK_INT >= 30) {
            MediaItem mediaPath = mediaItem;
            File file = new File(mediaPath.getPath());
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            String[] strArr = {absolutePath};
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String[] strArr2 = {"_id"};
            // j stays 0 when the query returns null or no rows, and the URI then ends in id 0.
            long j = 0;
            Cursor query = contentResolver.query(contentUri, strArr2, "_data=?", strArr, null);
            if (query != null) {
                // Every row is read and each one overwrites j, so when several rows match, the
                // last row's id is used.
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("_id"));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    j = Long.parseLong(string);
                }
                query.close();
            }
            // A MyVideoFragment gets the video collection and any other fragment gets the audio
            // collection; e.g. id 42 yields the external video URI with /42 appended.
            Uri uri = ContentUris.withAppendedId(fragment instanceof MyVideoFragment ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Audio.Media.getContentUri("external"), j);
            Intrinsics.checkNotNull(uri);
            MediaStore.createWriteRequest(context.getContentResolver(), CollectionsKt.arrayListOf(new Uri[]{uri})).getIntentSender();
            PendingIntent createWriteRequest = MediaStore.createWriteRequest(context.getContentResolver(), CollectionsKt.arrayListOf(new Uri[]{uri}));
            Intrinsics.checkNotNullExpressionValue(createWriteRequest, "createWriteRequest(...)");
            IntentSender intentSender = createWriteRequest.getIntentSender();
            Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
            // The IntentSender is wrapped with no fill-in intent and zero flags; the system shows
            // its consent prompt, and the answer goes to settingsLauncher's callback.
            fragment.settingsLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
        }
        return Unit.INSTANCE;
    }
}
