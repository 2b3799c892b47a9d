package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.audio.AudioMergeCallback;
import app.extensions.ActivityNavigator;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

/**
 * One callback class shared by two call sites. kind picks the branch, and target must match it: a
 * HomeFragment for kind 0, an ExportSlideShowViewModel for any other kind. A wrong pairing fails
 * the cast.
 */
public final class HomeOrExportHandler implements xg.l_2 {
    public final int kind;
    public final Object target;

    public HomeOrExportHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            // Opens the picker with video type 4. When activity is null the click does nothing.
            case 0:
                int i = HomeFragment.DEFAULT_INT;
                HomeFragment homeFragment = (HomeFragment) this.target;
                yg.j_2.f(homeFragment, "this$0");
                yg.j_2.f((View) obj, "it");
                androidx.fragment.app.x_2 activity = homeFragment.j();
                if (activity != null) {
                    PickVideoActivity pickVideoActivity = new PickVideoActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_video_type", 4);
                    ActivityNavigator.startActivityWithAnim(activity, pickVideoActivity, bundle, 28);
                }
                return kg.p_2.a;
            default:
                ExportSlideShowViewModel exportSlideShowViewModel = (ExportSlideShowViewModel) this.target;
                String str = (String) obj;
                yg.j_2.f(exportSlideShowViewModel, "this$0");
                yg.j_2.f(str, "pathAudio");
                // In this branch the argument is the audio path, which is passed on to the export.
                exportSlideShowViewModel.startExport(new AudioMergeCallback(exportSlideShowViewModel, str));
                return kg.p_2.a;
        }
    }
}
