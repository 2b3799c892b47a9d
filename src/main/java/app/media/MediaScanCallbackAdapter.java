/*
 * Adapts a media scan completion to a Kotlin two-argument function, passing the scanned path and
 * the resulting Uri. A null function makes completion a no-op.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

public final class MediaScanCallbackAdapter implements MediaScannerConnection.OnScanCompletedListener {
    public final Function2 callback;

    public MediaScanCallbackAdapter(Function2 areas) {
        this.callback = areas;
    }

    public final void onScanCompleted(String str, Uri uri) {
        Function2 function2 = this.callback;
        if (function2 != null) {
            function2.invoke(str, uri);
        }
    }
}
