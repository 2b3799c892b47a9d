/*
 * Declares the injection call that the image-edit screen's component must provide.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.EditImageActivity;

public interface EditImageInjector {
    void inject(EditImageActivity editImageActivity);
}
