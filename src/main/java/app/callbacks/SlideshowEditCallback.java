/*
 * Declares a single callback, onSlideshowReady, which receives the EditSlideshowActivity it
 * concerns.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

public interface SlideshowEditCallback {
    void onSlideshowReady(EditSlideshowActivity activity);
}
