package app.ui.listeners;

import com.dorvetor.videomaker.activity.MyStudioActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import app.extensions.ActivityNavigator;

/**
 * Opens MyStudioActivity with no extras, using the activity captured when this action was created.
 */
public final class OpenMyStudioAction implements xg.a_2 {
    public final androidx.fragment.app.x_2 activity;

    public OpenMyStudioAction(androidx.fragment.app.x_2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object c() {
        int i = HomeFragment.DEFAULT_INT;
        androidx.fragment.app.x_2 activity = this.activity;
        yg.j_2.f(activity, "$activity");
        ActivityNavigator.startActivityWithAnim(activity, new MyStudioActivity(), null, 30);
        return kg.p_2.a;
    }
}
