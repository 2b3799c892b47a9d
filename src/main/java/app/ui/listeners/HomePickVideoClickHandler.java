/*
 * Click callback for the home screen. It opens PickVideoActivity with video type 5 through
 * ActivityNavigator, but only while the fragment is still attached to an activity, and it returns
 * Unit either way.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import app.extensions.ActivityNavigator;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;

public final class HomePickVideoClickHandler implements Function1 {
    public final HomeFragment fragment;

    public HomePickVideoClickHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The argument must be the clicked View. A null argument throws before any navigation is
        // attempted.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FragmentActivity activity = homeFragment.getActivity();
        // A detached fragment has no activity, so the click does nothing in that case.
        if (activity != null) {
            PickVideoActivity pickVideoActivity = new PickVideoActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_video_type", 5);
            ActivityNavigator.startActivityWithAnim(activity, pickVideoActivity, bundle, 28);
        }
        return Unit.INSTANCE;
    }
}
