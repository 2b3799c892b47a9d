/*
 * Holds an EditSlideshowActivity and, when invoked, starts playback through that activity's view
 * model. It returns Unit, so it fits a Kotlin no-argument callback slot.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

public final class EditSlideshowPlayAction implements Function0<Unit> {
    public final EditSlideshowActivity activity;

    public EditSlideshowPlayAction(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override public final Unit invoke() {
        int toolStartIndex = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().play();
        return Unit.INSTANCE;
    }
}
