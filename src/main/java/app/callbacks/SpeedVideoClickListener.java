/*
 * Click listener that asks the speed-video screen to show its exit confirmation. It ignores the
 * clicked view and keeps the activity in a final field.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.SpeedVideoActivity;

public final class SpeedVideoClickListener implements View.OnClickListener {
    public final SpeedVideoActivity activity;

    public SpeedVideoClickListener(SpeedVideoActivity speedVideoActivity) {
        this.activity = speedVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = SpeedVideoActivity.DEFAULT_INDEX;
        SpeedVideoActivity speedVideoActivity = this.activity;
        speedVideoActivity.showExitConfirm();
    }
}
