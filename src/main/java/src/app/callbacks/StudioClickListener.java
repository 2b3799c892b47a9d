/*
 * Click listener that makes a view on the studio screen act like the system back action. It
 * forwards to the activity's OnBackPressedDispatcher, which runs the enabled registered callbacks
 * or, when none is enabled, the default back handling.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.MyStudioActivity;

public final class StudioClickListener implements View.OnClickListener {
    public final MyStudioActivity activity;

    public StudioClickListener(MyStudioActivity myStudioActivity) {
        activity = myStudioActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MyStudioActivity.DEFAULT_TAB;
        ComponentActivity componentActivity = activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
