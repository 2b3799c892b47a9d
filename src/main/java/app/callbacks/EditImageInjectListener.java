/*
 * Injects the image-edit screen through the generated component of the activity it was built for,
 * once a context becomes available.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.EditImageActivity;

public final class EditImageInjectListener implements OnContextAvailableListener {
    public final HiltInjectedDialog activity;

    public EditImageInjectListener(HiltInjectedDialog hiltInjectedDialog) {
        activity = hiltInjectedDialog;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltInjectedDialog hiltInjectedDialog = activity;
        // The flag is set before injecting, so repeated callbacks inject at most once. The cast
        // requires the activity to be an EditImageActivity.
        if (!hiltInjectedDialog.injected) {
            hiltInjectedDialog.injected = true;
            ((EditImageInjector) hiltInjectedDialog.generatedComponent()).inject((EditImageActivity) hiltInjectedDialog);
        }
    }
}
