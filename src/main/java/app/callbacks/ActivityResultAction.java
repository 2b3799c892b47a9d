/*
 * Zero-argument callback that ends a screen with result code -1, with the branch chosen by an
 * integer kind. Kind 0 finishes the image editor directly. Any other kind first asks the native ad
 * helper to show on the activity hosting the export fragment, then finishes that activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import ads.NativeAdHelper;
import kotlin.Unit;

public final class ActivityResultAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActivityResultAction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                Activity activity = (EditImageActivity) obj;
                int defaultIndex = EditImageActivity.defaultIndex;
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (ExportVideoFragment) obj;
                int defaultValue = ExportVideoFragment.defaultValue;
                // A detached fragment has no activity, so no ad is shown and nothing finishes.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    NativeAdHelper.SingletonHolder.INSTANCE.show(activity);
                    // This branch attaches an empty Intent to the result; the editor branch sets
                    // the code alone.
                    activity.setResult(-1, new Intent());
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
