package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.extensions.ActivityNavigator;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;

/**
 * Opens the video picker with video type 5. HomeOrExportHandler opens the same picker with type 4.
 */
public final class HomePickVideoClickHandler implements xg.l_2 {
    public final HomeFragment fragment;

    public HomePickVideoClickHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object b(Object obj) {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        yg.j_2.f(homeFragment, "this$0");
        yg.j_2.f((View) obj, "it");
        androidx.fragment.app.x_2 activity = homeFragment.j();
        // When activity is null the click does nothing.
        if (activity != null) {
            PickVideoActivity pickVideoActivity = new PickVideoActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_video_type", 5);
            ActivityNavigator.startActivityWithAnim(activity, pickVideoActivity, bundle, 28);
        }
        return kg.p_2.a;
    }
}
