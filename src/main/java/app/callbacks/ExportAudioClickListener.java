/*
 * Forwards each click to the stored ExportAudioActivity's onReady method, so the activity alone
 * decides what the click does.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.ExportAudioActivity;

public final class ExportAudioClickListener implements View.OnClickListener {

    public final ExportAudioActivity activity;

    public ExportAudioClickListener(ExportAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = ExportAudioActivity.INITIAL_STATE;
        activity.onReady();
    }
}
