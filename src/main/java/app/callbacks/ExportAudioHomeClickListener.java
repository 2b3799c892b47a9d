/*
 * Returns from the audio export screen to HomeActivity, starting it with the clicked view's
 * context.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.activity.HomeActivity;

public final class ExportAudioHomeClickListener implements View.OnClickListener {

    public final ExportAudioActivity activity;

    public ExportAudioHomeClickListener(ExportAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = ExportAudioActivity.INITIAL_STATE;
        Context context = view.getContext();
        // Without a context the click is ignored.
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK starts home as the root of a fresh task, which
            // removes the export screen and the rest of the old back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
