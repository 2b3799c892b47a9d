/*
 * Injects a BaseActivityWithComponent the first time its context becomes available, by casting the
 * generated component to EditMusicVideoInjector and passing it the activity cast to
 * EditMusicVideoActivity.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;

public final class ExportCallback implements OnContextAvailableListener {
    public final BaseActivityWithComponent activity;

    public ExportCallback(BaseActivityWithComponent baseActivityWithComponent) {
        this.activity = baseActivityWithComponent;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivityWithComponent baseActivityWithComponent = this.activity;
        // Injects the activity once, when its context becomes available
        if (!baseActivityWithComponent.injected) {
            // The flag is set before inject runs, so a repeated context callback finds it true and
            // does nothing.
            baseActivityWithComponent.injected = true;
            ((EditMusicVideoInjector) baseActivityWithComponent.generatedComponent()).inject((EditMusicVideoActivity) baseActivityWithComponent);
        }
    }
}
