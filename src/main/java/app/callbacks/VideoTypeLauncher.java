/*
 * Opens the edit screen that matches the picking activity's videoType, passing the picked
 * VideoItem in a Bundle under "extra_video" through ActivityNavigator.startActivityWithAnim. Types
 * 1 to 5 each map to one screen; any other value throws an exception naming the type.
 */
package app.callbacks;

import android.os.Bundle;

import app.extensions.ActivityNavigator;
import app.videoedit.BaseActivity;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.model.VideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTypeLauncher implements Function0 {
    public final PickVideoActivity activity;
    public final VideoItem item;

    public VideoTypeLauncher(PickVideoActivity pickVideoActivity, VideoItem videoItem) {
        this.activity = pickVideoActivity;
        this.item = videoItem;
    }

    @Override
    public final Object invoke() {
        int i = PickVideoActivity.PICK_DEFAULT_INDEX;
        PickVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        BaseActivity baseEditVideoActivity = null;
        // 1 effect, 2 edit music, 3 cut, 4 speed, 5 extract audio; any other value, e.g. 0, leaves
        // the target null.
        switch (activity.videoType) {
            case 1:
                baseEditVideoActivity = new EffectVideoActivity();
                break;
            case 5:
                baseEditVideoActivity = new ExtractAudioActivity();
                break;
            case 2:
                baseEditVideoActivity = new EditMusicVideoActivity();
                break;
            case 4:
                baseEditVideoActivity = new SpeedVideoActivity();
                break;
            case 3:
                baseEditVideoActivity = new CutVideoActivity();
                break;
        }
        if (baseEditVideoActivity != null) {
            Bundle bundle = new Bundle();
            // Stored under "extra_video" so the launched screen can read the item from its bundle.
            bundle.putParcelable("extra_video", item);
            Unit unit = Unit.INSTANCE;
            ActivityNavigator.startActivityWithAnim(activity, baseEditVideoActivity, bundle, 28);
        } else {
            // invoke() declares no checked exceptions, so the exception is thrown unchecked
            throw sneakyThrow(new Exception("type video not valid: " + activity.videoType));
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
