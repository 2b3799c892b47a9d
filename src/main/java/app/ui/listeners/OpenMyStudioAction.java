/*
 * No-argument action that opens MyStudioActivity from the stored activity through
 * ActivityNavigator, with no extras Bundle, and returns Unit.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.MyStudioActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import app.extensions.ActivityNavigator;

public final class OpenMyStudioAction implements Function0 {
    public final FragmentActivity activity;

    public OpenMyStudioAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = HomeFragment.DEFAULT_INT;
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // A null Bundle means the studio screen starts without extras. The final argument here is
        // 30, where the video picker handlers pass 28.
        ActivityNavigator.startActivityWithAnim(activity, new MyStudioActivity(), null, 30);
        return Unit.INSTANCE;
    }
}
