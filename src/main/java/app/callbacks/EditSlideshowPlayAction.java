package app.callbacks;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

/**
 * Starts slideshow playback through the activity's view model.
 */
public final class EditSlideshowPlayAction implements xg.a_2 {
    public final EditSlideshowActivity activity;

    public EditSlideshowPlayAction(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override public final Object c() {
        int toolStartIndex = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        activity.getViewModel().play();
        return kg.p_2.a;
    }
}
