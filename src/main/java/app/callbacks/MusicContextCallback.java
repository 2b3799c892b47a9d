/*
 * Context-available listener that injects members into the music activity once, through the
 * activity's generated component.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videomaker.activity.MusicActivity;

public final class MusicContextCallback implements OnContextAvailableListener {
    public final InjectableBaseActivity3 activity;

    public MusicContextCallback(InjectableBaseActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity3 injectableBaseActivity = this.activity;
        // The flag is set before injecting, so repeated notifications inject at most once; the
        // cast means the activity must be a MusicActivity, or it fails with ClassCastException.
        if (!injectableBaseActivity.injected) {
            injectableBaseActivity.injected = true;
            ((MusicInjector) injectableBaseActivity.generatedComponent()).inject((MusicActivity) injectableBaseActivity);
        }
    }
}
