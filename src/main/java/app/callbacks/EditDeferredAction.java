/*
 * Deferred, no-argument action whose behaviour is picked by classId. 0 opens the image editor's
 * filter fragment. 1 drops transition edits: it writes back the saved transition ids, resets music
 * pitch and dispatches a back press. Any other value finds the intensity seek bar in a LUT
 * fragment, attaches a listener and returns the bar. Only that last case returns something other
 * than Unit, so a caller that lazily builds the seek bar gets it from this call.
 */
package app.callbacks;

import android.util.Log;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import filter.IntensitySeekBarListener;
import app.filter.Lut3dFragment;
import app.ui.transition.TransitionFragment;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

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
                TransitionFragment this$02 = (TransitionFragment) this.target;
                int DEFAULT_SELECTION = TransitionFragment.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only the first size - 1 slides get an id back; for example, with 4 slides,
                // indices 0, 1 and 2. savedTransitions must hold at least that many entries.
                int lastIndex = this$02.getEditViewModel().slideShow.slides.size() - 1;
                // Restore the transitions saved before editing
                for (int i = 0; i < lastIndex; i++) {
                    Object obj = this$02.savedTransitions.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    intValue = ((Number) obj).intValue();
                    this$02.getEditViewModel().slideShow.slides.get(i).setTransitionID(intValue);
                    Log.e("hnv333333", "discardTransition: " + intValue);
                }
                this$02.getEditViewModel().musicPitch(0, true);
                // getActivity is null once the fragment is detached, and then the back step is
                // skipped.
                FragmentActivity activity = this$02.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        // Dispatches a back press as if the user had pressed back.
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            default:
                Lut3dFragment this$03 = (Lut3dFragment) this.target;
                defaultIndex = Lut3dFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // requireView throws if the fragment has no view yet, so this must run after the
                // view is created.
                SeekBar seekBar = (SeekBar) this$03.requireView().findViewById(R.id.intensity);
                seekBar.setOnSeekBarChangeListener(new IntensitySeekBarListener(this$03));
                return seekBar;
        }
    }
}
