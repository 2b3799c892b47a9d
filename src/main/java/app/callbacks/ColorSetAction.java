/*
 * Zero-argument callback that sets the status bar of its EditSlideshowActivity from the
 * st_patrick_blue color resource and returns Unit.INSTANCE.
 */
package app.callbacks;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSetAction implements Function0 {

    public final EditSlideshowActivity activity;

    public ColorSetAction(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int toolStartIndex = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The argument is the resource id itself; turning it into a color is left to
        // setStatusBarColor2.
        activity.setStatusBarColor2(R.color.st_patrick_blue);
        return Unit.INSTANCE;
    }
}
