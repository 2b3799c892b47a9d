/*
 * Zero-argument callback with two uses chosen by kind. Kind 0 calls seekMusic on the MusicActivity
 * view model and returns Unit.INSTANCE. Any other kind returns the btnWhiteBalance view found in
 * the AdjustFragment's view, so callers of that kind get a View instead of Unit.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.MusicActivity;

import kotlin.Unit;
import editor.adjust.AdjustFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 acts on a MusicActivity; any other kind looks up a view of an AdjustFragment.
 */
public final class ScopedActionZero implements Function0 {

    public final int kind;
    public final Object target;

    public ScopedActionZero(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MusicActivity activity = (MusicActivity) target;
                int tabPopular = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().seekMusic();
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (AdjustFragment) target;
                int defaultIndex = AdjustFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before onCreateView or after its view is destroyed. findViewById returns
                // null if the id is absent.
                return fragment.requireView().findViewById(R.id.btnWhiteBalance);
            }
        }
    }
}
