package app.callbacks;

import android.os.Bundle;

import app.extensions.ActivityNavigator;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the speed screen's interstitial: opens the export screen with video type 4, the
 * video under "extra_video" and the chosen rate under "extra_speed".
 */
public final class SpeedVideoExportAction implements Function0<Unit> {
    public final SpeedVideoActivity activity;

    public SpeedVideoExportAction(SpeedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        EffectVideoViewModel viewModel = activity.getViewModel();
        viewModel.pausePlayer();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_video_type", 4);
        bundle.putParcelable("extra_video", viewModel.videoItem);
        bundle.putFloat("extra_speed", viewModel.speedState.getValue().getData());
        ActivityNavigator.startActivityWithAnim(activity, new ExportVideoEffectActivity(), bundle, 28);
        return Unit.INSTANCE;
    }
}
