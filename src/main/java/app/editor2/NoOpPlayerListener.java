/*
 * PRDownloader start-or-resume listener whose callback does nothing.
 */
package app.editor2;

import com.downloader.OnStartOrResumeListener;

public final class NoOpPlayerListener implements OnStartOrResumeListener {
    @Override
    public void onStartOrResume() {
    }
}
