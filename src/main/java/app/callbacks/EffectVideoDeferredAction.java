/*
 * Deferred action picked by classId. 0 shows the image editor's filter fragment. 1 sets the effect
 * video view model's loading state to LOADING. Any other value builds a filter adapter for a LUT
 * fragment, starts loading its categories and returns the adapter. Only the last case returns
 * something other than Unit, so a lazy holder can keep that adapter.
 */
package app.callbacks;

import app.state.PlaybackState;
import app.filter.CategorySelectHandler;
import app.filter.FilterAdapter;
import app.filter.Lut3dFragment;
import app.audio.NoOpUnitCallback;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EffectVideoDeferredAction implements Function0 {
    public final int classId;
    public final Object target;

    public EffectVideoDeferredAction(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                EditImageActivity this$0 = (EditImageActivity) this.target;
                int defaultIndex = EditImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showFilterFragment();
                return Unit.INSTANCE;
            case 1:
                EffectVideoViewModel this$02 = (EffectVideoViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.loadingState.setValue(PlaybackState.LOADING);
                return Unit.INSTANCE;
            default:
                Lut3dFragment this$03 = (Lut3dFragment) this.target;
                int i = Lut3dFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                // The adapter gets the fragment's source image, a category selection handler and a
                // PhotoPickActionHandler in mode 1. requireContext throws if the fragment is not
                // attached.
                final FilterAdapter filterAdapter = new FilterAdapter(this$03.requireContext(), this$03.sourceBitmap, new CategorySelectHandler(this$03), new PhotoPickActionHandler(1, this$03));
                // Categories load into the same adapter that is returned, and the completion
                // callback does nothing.
                this$03.loadCategories(filterAdapter, new NoOpUnitCallback());
                return filterAdapter;
        }
    }
}
