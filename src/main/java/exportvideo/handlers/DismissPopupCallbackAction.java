/*
 * Click handler for a popup button. It dismisses the popup and then runs a NavigationAction built
 * with code 1 for the fragment. When the fragment has an activity, the action is passed to the
 * interstitial ad; without one, it runs directly.
 */
package exportvideo.handlers;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import ads.InterstitialAd;

import app.callbacks.NavigationAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DismissPopupCallbackAction implements Function1 {

    public final PopupWindow popupWindow;
    public final ExportVideoFragment fragment;

    public DismissPopupCallbackAction(PopupWindow popupWindow, ExportVideoFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        View it = (View) arg;
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dismissal comes before the ad or the navigation, so the popup does not stay over the
        // next step.
        popupWindow.dismiss();
        NavigationAction navigationAction = new NavigationAction(1, fragment);
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the action runs immediately.
        if (activity != null) {
            InterstitialAd.INSTANCE.show(activity, navigationAction);
        } else {
            navigationAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
