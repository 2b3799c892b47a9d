/*
 * PRDownloader progress listener that ignores every progress update, for requests that need a
 * listener object.
 */
package app.editor2;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class EmptyEventListener implements OnProgressListener {
    public EmptyEventListener() {
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
