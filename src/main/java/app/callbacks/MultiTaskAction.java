/*
 * Function0 whose constructor type picks one of three jobs, and whose target must be the matching
 * object: 0 an EditImageActivity, 1 an ExportVideoFragment, any other value an AdjustFragment,
 * else invoke fails with ClassCastException. Type 0 empties the tool container, type 1 leaves the
 * export screen, and the default looks up the hue button, which it returns instead of Unit.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.viewmodel.BaseExportViewModel;

import ads.InterstitialAd;
import ads.NativeAdHelper;
import app.ui.binding.EditImageBinding;
import editor.adjust.AdjustFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small actions of several screens; {@code type} selects which one runs on {@code target}.
 */
public final class MultiTaskAction implements Function0 {
    public final int type;
    public final Object target;

    public MultiTaskAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
            {
                EditImageActivity this$0 = ((EditImageActivity) target);
                int i2 = EditImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object obj = this$0.binding;
                Intrinsics.checkNotNull(obj);
                ((EditImageBinding) obj).toolContainer.removeAllViews();
                return Unit.INSTANCE;
            }
            case 1:
            {
                ExportVideoFragment this$02 = ((ExportVideoFragment) target);
                int EXT_VIEW_TYPE = ExportVideoFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BaseExportViewModel baseExportViewModel = this$02.exportVideoViewModel;
                // A missing export view model throws UninitializedPropertyAccessException, so the
                // null return after it is never reached.
                if (baseExportViewModel != null) {
                    // Jobs are cancelled even when no activity is attached; the ad, result and
                    // finish need one.
                    baseExportViewModel.cancelJobs();
                    Activity activity = this$02.getActivity();
                    if (activity != null) {
                        InterstitialAd.SingletonHolder.INSTANCE.show(activity, null);
                        // The result is RESULT_OK with an empty intent, set before finish so the
                        // calling screen receives it.
                        activity.setResult(Activity.RESULT_OK, new Intent());
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exportVideoViewModel");
                    return null;
                }
            }
            default:
            {
                AdjustFragment this$03 = ((AdjustFragment) target);
                int i3 = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // requireView throws IllegalStateException if the fragment has no view yet, and
                // the lookup yields null if the layout lacks that id.
                return this$03.requireView().findViewById(R.id.btnHue);
            }
        }
    }
}
