package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import ads.NativeAdHelper;
import com.dorvetor.videomaker.activity.ExportAudioActivity;

/**
 * Handles the done click after an audio export.
 */
public final class ExportAudioDoneCallback implements xg.l_2 {
    public final PopupWindow popup;
    public final ExportAudioActivity activity;

    public ExportAudioDoneCallback(PopupWindow popup, ExportAudioActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final Object b(Object obj) {
        View view = (View) obj;
        int i = ExportAudioActivity.INITIAL_STATE;
        PopupWindow popupWindow = this.popup;
        yg.j_2.f(popupWindow, "$popupWindow");
        Activity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        yg.j_2.f(view, "it");
        // The popup is dismissed before the ad and before finish, so it is not left attached to a
        // finishing activity.
        popupWindow.dismiss();
        NativeAdHelper.Companion.instance.showAd(this$0);
        // The result is set before finish so the calling screen receives it with an empty Intent.
        this$0.setResult(-1, new Intent());
        this$0.finish();
        return kg.p_2.a;
    }
}
