/*
 * Click callback that leaves the settings screen the way a back press would, by asking the host
 * activity's OnBackPressedDispatcher to handle one.
 */
package app.ui.listeners;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

public final class SettingDismissClickHandler implements Function1 {
    public final SettingFragment fragment;

    public SettingDismissClickHandler(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = SettingFragment.INITIAL_INDEX;
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // A null activity means the fragment is detached, and then nothing is dispatched.
        // Otherwise, registered back callbacks get the press before the default behaviour.
        ComponentActivity activity = settingFragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
