/*
 * Declares a single callback, onVideoPicked, which receives the PickVideoActivity it concerns.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.PickVideoActivity;

public interface PickVideoCallback {
    void onVideoPicked(PickVideoActivity activity);
}
