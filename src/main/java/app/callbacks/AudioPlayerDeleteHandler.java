/*
 * Deletes the audio item open in the audio player when invoked with the clicked view. On API 30
 * and above it finds the file's MediaStore row by its path and builds a system delete request for
 * that row. It launches the request through the activity's result launcher, so the outcome comes
 * back to the activity. On older versions it shows a confirm dialog whose positive action is a
 * QuickActionCallback bound to the activity. Invoking it before the activity's mediaItem is
 * assigned throws.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import app.rename.ConfirmDialog;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.model.MediaItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerDeleteHandler implements Function1 {
    public final AudioPlayerActivity activity;

    public AudioPlayerDeleteHandler(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int DEFAULT_FLAGS;
        View it = (View) obj;
        DEFAULT_FLAGS = AudioPlayerActivity.DEFAULT_FLAGS;
        AudioPlayerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        MediaItem media = this$0.mediaItem;
        if (media != null) {
            String path = media.getPath();
            // Android 11+ deletes media through a system confirmation request
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                Intrinsics.checkNotNullParameter(path, "songPath");
                ContentResolver contentResolver = this$0.getContentResolver();
                String[] strArr = {path};
                // Queries the external files collection for rows whose data column equals the
                // path, asking only for the id column.
                Cursor file = contentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", strArr, null);
                // Stays 0 if the cursor is null or has no rows. When several rows match, the loop
                // keeps the id of the last one.
                long j = 0;

                if (file != null) {
                    while (file.moveToNext()) {
                        String string = file.getString(file.getColumnIndex("_id"));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        j = Long.parseLong(string);
                    }
                    file.close();
                }
                // The id found in the files table is appended to the audio collection URI; for
                // example, id 42 gives the audio content URI ending in /42.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), j);
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                arrayList.add(withAppendedId);

                MediaStore.createDeleteRequest(this$0.getContentResolver(), arrayList).getIntentSender();

                // createDeleteRequest returns a PendingIntent, and its IntentSender is what the
                // result launcher starts.
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(this$0.getContentResolver(), arrayList);
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(...)");
                IntentSender intentSender = createDeleteRequest.getIntentSender();

                Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                // Wraps the sender with no fill-in intent and zero flag mask and flag values.
                IntentSenderRequest build = new IntentSenderRequest(intentSender, null, 0, 0);
                this$0.getResultLauncher().launch(build);
            } else {
                String string2 = this$0.getString(R.string.tv_delete);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = this$0.getString(R.string.noti_delete_audio);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                new ConfirmDialog(this$0, string2, string3, new QuickActionCallback(0, this$0), null).show();
            }
        } else {
            // Reached only when mediaItem was never assigned; the call throws, so the return below
            // is not hit on this path.
            Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
