/*
 * Back-button listener for two screens, picked by type: 0 for a DetailImageActivity, any other
 * value for a MusicActivity. Both branches hand a back press to the activity's
 * OnBackPressedDispatcher, so the passed activity must be the class its type expects or the cast
 * throws.
 */
package app.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.videoedit.BaseActivity;
import com.dorvetor.videomaker.activity.DetailImageActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public ToolbarClickListener2(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                ComponentActivity detailActivity = (DetailImageActivity) baseActivity;
                int i = DetailImageActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // Going through the dispatcher lets any enabled OnBackPressedCallback handle the
                // press before the default back behaviour.
                detailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ComponentActivity musicActivity = (MusicActivity) baseActivity;
                int i2 = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                // Same path as type 0, so registered back callbacks on the music screen still run.
                musicActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
