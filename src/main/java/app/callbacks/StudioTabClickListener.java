/*
 * Click listener for MyStudioActivity that moves the main pager to page 0, then calls selectTab1
 * on the activity.
 */
package app.callbacks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.OverlayBinding;
import com.dorvetor.videomaker.activity.MyStudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StudioTabClickListener implements View.OnClickListener {
    public final MyStudioActivity activity;

    public StudioTabClickListener(MyStudioActivity myStudioActivity) {
        this.activity = myStudioActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MyStudioActivity.INITIAL_TAB;
        MyStudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewBinding viewBinding = activity.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((OverlayBinding) viewBinding).viewPager.setCurrentItem(0);
        activity.selectTab1();
    }
}
