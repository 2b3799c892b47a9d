/*
 * Click callback on the audio export screen that passes the activity and one fixed package name to
 * shareToPackage, so the share is aimed at that single app. The clicked view is unused.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.ExportAudioActivity;

import kotlin.Unit;

public final class ShareToPinterestHandler implements kotlin.jvm.functions.Function1 {
    public final ExportAudioActivity activity;

    public ShareToPinterestHandler(ExportAudioActivity exportAudioActivity) {
        this.activity = exportAudioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int initialState = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity exportAudioActivity = this.activity;
        ExportAudioActivity.shareToPackage(exportAudioActivity, "com.pinterest");
        return Unit.INSTANCE;
    }
}
