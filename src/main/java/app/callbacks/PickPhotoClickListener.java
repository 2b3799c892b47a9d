package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

/**
 * Every click runs the same activity action, whatever view was clicked.
 */
public final class PickPhotoClickListener implements View.OnClickListener {
    public final PickPhotoActivity activity;

    public PickPhotoClickListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        c.j_2 activity = this.activity;
        yg.j_2.f(activity, "this$0");
        activity.a().c();
    }
}
