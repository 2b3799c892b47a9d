package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.MyStudioActivity;

/**
 * Every click runs the same call chain as mode 0 of PickVideoClickDispatcher.
 */
public final class StudioClickListener implements View.OnClickListener {
    public final MyStudioActivity activity;

    public StudioClickListener(MyStudioActivity myStudioActivity) {
        activity = myStudioActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MyStudioActivity.DEFAULT_TAB;
        c.j_2 componentActivity = activity;
        yg.j_2.f(componentActivity, "this$0");
        componentActivity.a().c();
    }
}
