/*
 * Click callback on the audio export screen. It takes the output path from the view model and
 * shares that file through the context helper.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.ExportAudioActivity;

import app.extensions.ContextExKt;
import kotlin.Unit;

public final class ShareAudioHandler implements kotlin.jvm.functions.Function1 {
    public final ExportAudioActivity activity;

    public ShareAudioHandler(ExportAudioActivity exportAudioActivity) {
        this.activity = exportAudioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int initialState = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity exportAudioActivity = this.activity;
        String str = exportAudioActivity.getViewModel().getOutputPath();
        // A null output path makes the click do nothing.
        if (str != null) {
            ContextExKt.shareAudioFile(exportAudioActivity, str);
        }
        return Unit.INSTANCE;
    }
}
