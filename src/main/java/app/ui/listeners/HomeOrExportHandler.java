/*
 * One-argument callback whose behaviour is chosen by the kind code given at construction. Kind 0
 * treats the target as a HomeFragment and the argument as the clicked View, and opens the video
 * picker. Any other kind treats the target as an ExportSlideShowViewModel and the argument as an
 * audio path, and starts an export. The target is stored untyped and cast inside each branch, so a
 * kind paired with the wrong target type fails with a ClassCastException only when invoke runs.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import app.audio.AudioMergeCallback;
import app.extensions.ActivityNavigator;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

public final class HomeOrExportHandler implements Function1 {
    /**
     * Only 0 selects the home-picker branch; every other value, including negatives, falls to the
     * export branch.
     */
    public final int kind;
    public final Object target;

    public HomeOrExportHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = HomeFragment.DEFAULT_INT;
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentActivity activity = homeFragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case the
                // click is ignored but invoke still returns Unit.
                if (activity != null) {
                    PickVideoActivity pickVideoActivity = new PickVideoActivity();
                    Bundle bundle = new Bundle();
                    // Video type 4 is the extra PickVideoActivity receives from this entry point.
                    // HomePickVideoClickHandler opens the same screen with 5.
                    bundle.putInt("extra_video_type", 4);
                    ActivityNavigator.startActivityWithAnim(activity, pickVideoActivity, bundle, 28);
                }
                return Unit.INSTANCE;
            default:
                ExportSlideShowViewModel exportSlideShowViewModel = (ExportSlideShowViewModel) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(exportSlideShowViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "pathAudio");
                // The callback carries both the view model and the audio path into startExport. A
                // null path is rejected just above, before any export starts.
                exportSlideShowViewModel.startExport(new AudioMergeCallback(exportSlideShowViewModel, str));
                return Unit.INSTANCE;
        }
    }
}
