package app.callbacks;

import android.util.Log;
import android.widget.SeekBar;

import filter.IntensitySeekBarListener;
import app.filter.Lut3dFragment;
/* [not in the build yet]
import transition.TransitionFragment;
[not in the build yet] */

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred action chosen by classId. 0 opens the filter screen, 1 discards transition edits, and
 * any other value wires up the Lut3dFragment intensity seek bar.
 */
public final class EditDeferredAction implements Function0 {
    public final int classId;
    public final Object target;

    public EditDeferredAction(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultIndex;
        int intValue;
        switch (this.classId) {
            case 0:
                EditImageActivity this$0 = (EditImageActivity) this.target;
                defaultIndex = EditImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showFilterFragment();
                return Unit.INSTANCE;
            case 1:
                // Another version's TransitionFragment (it keeps the transitions to restore); this
                // app's app.ui.transition.TransitionFragment applies each pick at once.
/* [not in the build yet]
                TransitionFragment this$02 = (TransitionFragment) this.target;
                int DEFAULT_SELECTION = TransitionFragment.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only images 0 to n-2 get a transition. savedTransitions needs at least that many
                // entries or get throws. With no images, lastIndex is -1 and the loop is skipped.
                int lastIndex = this$02.getEditViewModel().slideData.images.size() - 1;
                // Restore the transitions saved before editing
                for (int i = 0; i < lastIndex; i++) {
                    Object obj = this$02.savedTransitions.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    intValue = ((Number) obj).intValue();
                    this$02.getEditViewModel().slideData.images.get(i).setTransition(intValue);
                    Log.e("hnv333333", "discardTransition: " + intValue);
                }
                EditSlideshowViewModel.musicPitch$default(this$02.getEditViewModel(), 0, true, false, 12);
                // Either lookup may return null, and then the final call is skipped.
                c.j_2 activity = this$02.j();
                if (activity != null) {
                    c.d0_2 dispatcher = activity.a();
                    if (dispatcher != null) {
                        dispatcher.c();
                    }
                }
                return Unit.INSTANCE;
[not in the build yet] */
                return Unit.INSTANCE;
            default:
                Lut3dFragment this$03 = (Lut3dFragment) this.target;
                defaultIndex = Lut3dFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SeekBar seekBar = (SeekBar) this$03.requireView().findViewById(R.id.intensity);
                seekBar.setOnSeekBarChangeListener(new IntensitySeekBarListener(this$03));
                // Unlike the other branches, this one returns the configured SeekBar instead of
                // Unit.
                return seekBar;
        }
    }
}
