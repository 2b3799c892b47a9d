/*
 * Formats media durations as clock text and registers an audio file as the device's default
 * ringtone through MediaStore and RingtoneManager. setAsRingtone first finds the file's MediaStore
 * row by its path and builds ringtone metadata. It then inserts a copy of the file (API 29+) or
 * updates the existing row, and reports the outcome by toast. The two functions share no state.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.extensions.ContextExKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class RingtoneUtilKt {
    /**
     * Splits milliseconds into zero-padded parts and drops the hour field when it is zero. For
     * example, 3725000 ms gives 3725 s, 5 s left, 62 min, 2 min left and 1 h, so "01:02:05". 65000
     * ms gives "01:05". Hours of 100 or more print all their digits.
     */
    public static final String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        long unit = 60;
        long seconds = totalSeconds % unit;
        long totalMinutes = totalSeconds / unit;
        long minutes = totalMinutes % unit;
        long hours = totalMinutes / unit;
        String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String hoursText = hours < 10 ? "0" + hours : String.valueOf(hours);
        return hours == 0L ? minutesText + ":" + secondsText : hoursText + ":" + minutesText + ":" + secondsText;
    }

    /**
     * Returns silently, with no toast, when the path has no MediaStore audio row, because the
     * row's id gates both branches below.
     */
    @SuppressLint("Range")
    public static final void setAsRingtone(Context context, MediaItem mediaItem) {
        ContentResolver contentResolver = context.getContentResolver();
        String path = mediaItem.getPath();
        Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Matches the _data column, which holds each entry's file path. Only the first matching
        // row is read.
        Cursor cursor = contentResolver.query(externalContentUri, null, "_data = ?", new String[]{path}, "");
        String mediaId = null;
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            mediaId = cursor.getString(cursor.getColumnIndex("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (mediaId == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", mediaItem.getTitle());
        contentValues.put("_display_name", mediaItem.getTitle());
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(mediaItem.getPath());
        String mimeTypeFromExtension = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
        if (mimeTypeFromExtension == null) {
            mimeTypeFromExtension = "audio/*";
        }
        contentValues.put("mime_type", mimeTypeFromExtension);
        contentValues.put("_size", Long.valueOf(new File(path).length()));
        contentValues.put("artist", context.getString(R.string.app_name));
        // Marks the entry as a ringtone and clears its alarm, notification and music flags.
        contentValues.put("is_alarm", Boolean.FALSE);
        contentValues.put("is_notification", Boolean.FALSE);
        contentValues.put("is_ringtone", Boolean.TRUE);
        contentValues.put("is_music", Boolean.FALSE);
        try {
            Uri ringtoneUri;
            if (Build.VERSION.SDK_INT >= 29) {
                // Scoped storage: insert a new entry and copy the file contents into it
                ringtoneUri = contentResolver.insert(externalContentUri, contentValues);
                if (ringtoneUri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(ringtoneUri);
                    InputStream inputStream = new FileInputStream(new File(path));
                    if (outputStream != null) {
                        // Copies the source file's bytes into the new entry in 1 KB chunks until
                        // read returns -1 at end of file.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (-1 == read) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                        outputStream.close();
                        inputStream.close();
                    }
                }
            } else {
                // Before API 29 the existing row is rewritten in place, addressed by the id found
                // above.
                ringtoneUri = Uri.parse("content://media/external/audio/media/" + mediaId);
                contentResolver.update(ringtoneUri, contentValues, null, null);
            }
            // Type 1 is RingtoneManager.TYPE_RINGTONE, so this replaces the default phone ringtone
            // with the entry's URI.
            RingtoneManager.setActualDefaultRingtoneUri(context, 1, ringtoneUri);
            ContextExKt.showToastRes(context, R.string.msg_set_as_ring_tone_success, 0);
        } catch (Exception e) {
            ContextExKt.showToastRes(context, R.string.msg_cannot_set_ringtone, 0);
        }
    }
}
