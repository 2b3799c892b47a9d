/*
 * One Function1 class that serves two callbacks, chosen by kind. For kind 0 the argument is a
 * clicked view in HomeFragment, and the call opens PickVideoActivity with extra_video_type 3. For
 * any other kind the argument is a video path string, which is handed to the
 * ExportSlideShowViewModel's moveTempVideoToFinalDest.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.viewmodel.BaseExportViewModel;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import app.extensions.ActivityNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeVideoClickListener implements Function1 {
    public final int kind;
    /**
     * HomeFragment for kind 0, ExportSlideShowViewModel otherwise; a mismatched pairing throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public HomeVideoClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.target;
                View view = (View) value;
                int defaultInt = HomeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentActivity hostActivity = fragment.getActivity();
                // With no host activity, such as after the fragment has detached, the click does
                // nothing.
                if (hostActivity != null) {
                    PickVideoActivity activity = new PickVideoActivity();
                    Bundle bundle = new Bundle();
                    // Type 3 here, whereas PickVideoClickListener passes 1 for its own entry
                    // point.
                    bundle.putInt("extra_video_type", 3);
                    Unit unit = Unit.INSTANCE;
                    ActivityNavigator.startActivityWithAnim(hostActivity, activity, bundle, 28);
                }
                return Unit.INSTANCE;
            default:
                BaseExportViewModel exportViewModel = (ExportSlideShowViewModel) this.target;
                String path = (String) value;
                Intrinsics.checkNotNullParameter(exportViewModel, "this$0");
                Intrinsics.checkNotNullParameter(path, "pathVideo");
                exportViewModel.moveTempVideoToFinalDest(path);
                return Unit.INSTANCE;
        }
    }
}
