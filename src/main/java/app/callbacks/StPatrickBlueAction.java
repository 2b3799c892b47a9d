package app.callbacks;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

import app.videoedit.BaseActivity;

/**
 * Sets the status bar to the St. Patrick blue colour resource on the edit slideshow screen.
 */
public final class StPatrickBlueAction implements xg.a_2 {

    public final EditSlideshowActivity activity;

    public StPatrickBlueAction(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override public final Object c() {
        int TOOL_START_INDEX = EditSlideshowActivity.TOOL_START_INDEX;
        BaseActivity activity = this.activity;
        yg.j_2.f(activity, "this$0");
        activity.setStatusBarColor2(com.dorvetor.videomaker.R.color.st_patrick_blue);
        return kg.p_2.a;
    }
}
