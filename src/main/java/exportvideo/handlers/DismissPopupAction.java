/*
 * Click handler for a popup button on the export screen. It closes the popup, then runs an
 * ActivityResultAction built with code 1 for the fragment, either through the interstitial ad or
 * directly.
 */
package exportvideo.handlers;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import ads.InterstitialAd;

import app.callbacks.ActivityResultAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DismissPopupAction implements Function1 {

    public final PopupWindow popupWindow;
    public final ExportVideoFragment fragment;

    public DismissPopupAction(PopupWindow popupWindow, ExportVideoFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        FragmentActivity activity;
        View view = (View) arg;
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // The popup is dismissed first, so it is already gone when the ad or the action runs.
        popupWindow.dismiss();
        ActivityResultAction resultAction = new ActivityResultAction(1, fragment);
        activity = fragment.getActivity();
        // Without an activity no ad can be shown, so the action is invoked at once and is still
        // carried out.
        if (activity != null) {
            InterstitialAd.INSTANCE.show(activity, resultAction);
        } else {
            resultAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
