/*
 * Click handler, written as a Kotlin one-argument function, for a view inside a popup. It
 * dismisses the popup, asks the shared interstitial ad holder to show, then gives the export
 * activity an OK result with an empty Intent and finishes it.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import ads.InterstitialAd;
import com.dorvetor.videomaker.activity.ExportAudioActivity;

public final class ExportAudioDoneCallback implements Function1 {
    public final PopupWindow popup;
    public final ExportAudioActivity activity;

    public ExportAudioDoneCallback(PopupWindow popup, ExportAudioActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = ExportAudioActivity.INITIAL_STATE;
        PopupWindow popupWindow = this.popup;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Activity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // The popup is dismissed before finish so that it is not left attached to the window of an
        // activity that is going away.
        popupWindow.dismiss();
        InterstitialAd.SingletonHolder.INSTANCE.show(this$0, null);
        // -1 is Activity.RESULT_OK; setResult has to come before finish for the calling activity
        // to receive it.
        this$0.setResult(-1, new Intent());
        this$0.finish();
        return Unit.INSTANCE;
    }
}
