/*
 * No-argument action bound to an EditSlideshowActivity that sets the status bar colour to the
 * st_patrick_blue colour resource through the BaseActivity helper. It returns Unit so it fits
 * Kotlin no-argument callback slots.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

import app.videoedit.BaseActivity;

public final class StPatrickBlueAction implements Function0 {

    public final EditSlideshowActivity activity;

    public StPatrickBlueAction(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke() {
        int TOOL_START_INDEX = EditSlideshowActivity.TOOL_START_INDEX;
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passes the resource id, not a resolved colour value.
        activity.setStatusBarColor2(com.dorvetor.videomaker.R.color.st_patrick_blue);
        return Unit.INSTANCE;
    }
}
