/*
 * Logs each completed media scan as two info lines under tag ttt: first the scanned path, then the
 * resulting Uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final void onScanCompleted(String str, Uri uri) {
        Log.i("ttt", "Scanned " + str + ":");
        StringBuilder append = new StringBuilder().append("-> uri=").append(uri);
        Log.i("ttt", append.toString());
    }


}
