/*
 * Chooses a fallback song thumbnail and shows album art in a RoundedImageView. loadAlbumArt looks
 * up the MediaStore audio row whose stored path equals filePath and reads its album id. It then
 * builds the album-art content URI and hands it to Glide, with the fallback thumbnail as
 * placeholder. When no row matches, it sets the fallback thumbnail directly. getThumbResource
 * turns any index into one of ten bundled drawables.
 */
package app.media;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvetor.videomaker.R;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumArtLoader {
    /**
     * Uses the last decimal digit of value, so 23 gives 3 and ic_thumb_song4. A negative value
     * keeps its sign under Java's %, so -3 falls through to the default branch and
     * ic_thumb_song10.
     */
    public static int getThumbResource(int value) {
        switch (value % 10) {
            case 0:
                return R.drawable.ic_thumb_song1;
            case 1:
                return R.drawable.ic_thumb_song2;
            case 2:
                return R.drawable.ic_thumb_song3;
            case 3:
                return R.drawable.ic_thumb_song4;
            case 4:
                return R.drawable.ic_thumb_song5;
            case 5:
                return R.drawable.ic_thumb_song6;
            case 6:
                return R.drawable.ic_thumb_song7;
            case 7:
                return R.drawable.ic_thumb_song8;
            case 8:
                return R.drawable.ic_thumb_song9;
            case 9:
                return R.drawable.ic_thumb_song10;
            default:
                return R.drawable.ic_thumb_song10;
        }
    }

    /**
     * The suppression covers getColumnIndex, whose result is used without a -1 check. album_id is
     * in the projection, so the column is present.
     */
    @SuppressLint(value = {"Range"})
    public static void loadAlbumArt(RoundedImageView view, String filePath, int index) {
        Uri contentUri;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Context context = view.getContext();
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {"_id", "album_id"};
        String[] selectionArgs = new String[]{filePath};
        // The selection compares the _data column to filePath exactly, and only the first matching
        // row is read.
        Cursor audioCursor = resolver.query(contentUri, projection, "_data=? ", selectionArgs, (String) null);
        // A null cursor or an empty result both lead to the fallback thumbnail. The cursor is
        // closed only when it exists.
        if (audioCursor == null || !audioCursor.moveToFirst()) {
            if (audioCursor != null) {
                audioCursor.close();
            }
            view.setImageResource(getThumbResource(index));
        } else {
            int albumIdColumn = audioCursor.getColumnIndex("album_id");
            String albumUri = "content://media/external/audio/albumart";
            Uri albumArtUri = Uri.parse(albumUri);
            Intrinsics.checkNotNullExpressionValue(albumArtUri, "parse(...)");
            Uri albumArtUriWithId = ContentUris.withAppendedId(albumArtUri, audioCursor.getLong(albumIdColumn));
            Intrinsics.checkNotNullExpressionValue(albumArtUriWithId, "withAppendedId(...)");

            // Glide shows the placeholder until the art loads. The cursor can be closed after this
            // because the album id was already read from it.
            Glide.with(context).load(albumArtUriWithId).placeholder(getThumbResource(index)).into(view);
            audioCursor.close();
        }
    }

}
