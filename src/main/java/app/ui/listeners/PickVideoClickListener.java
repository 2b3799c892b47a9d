/*
 * Click handler for HomeFragment that opens PickVideoActivity through
 * ActivityNavigator.startActivityWithAnim, putting extra_video_type 1 in the Bundle. It matches
 * kind 0 of HomeVideoClickListener except for that type value.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;

import app.extensions.ActivityNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickVideoClickListener implements Function1 {
    public final HomeFragment fragment;

    public PickVideoClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object it) {
        View clickedView = (View) it;
        int defaultInt = HomeFragment.DEFAULT_INT;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(clickedView, "it");
        FragmentActivity hostActivity = fragment.getActivity();
        // A detached fragment has no activity, so the click is dropped instead of failing.
        if (hostActivity != null) {
            PickVideoActivity activity = new PickVideoActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_video_type", 1);
            Unit unit = Unit.INSTANCE;
            ActivityNavigator.startActivityWithAnim(hostActivity, activity, bundle, 28);
        }
        return Unit.INSTANCE;
    }
}
