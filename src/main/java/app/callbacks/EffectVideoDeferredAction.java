package app.callbacks;

import app.state.PlaybackState;
// [not in the build yet] import app.filter.CategorySelectHandler;
// [not in the build yet] import app.filter.FilterAdapter;
// [not in the build yet] import app.filter.Lut3dFragment;
// [not in the build yet] import app.filter.UnitResultFunction;

// [not in the build yet] import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action chosen by classId. 0 opens the filter screen, 1 marks the effect view model as loading,
 * and any other value builds and returns a FilterAdapter.
 */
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
// [not in the build yet]                 EditImageActivity this$0 = (EditImageActivity) this.target;
// [not in the build yet]                 int defaultIndex = EditImageActivity.defaultIndex;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(this$0, "this$0");
// [not in the build yet]                 this$0.showFilterFragment();
                return Unit.INSTANCE;
            case 1:
                EffectVideoViewModel this$02 = (EffectVideoViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.loadingState.setValue(PlaybackState.LOADING);
                return Unit.INSTANCE;
            default:
// [not in the build yet]                 Lut3dFragment this$03 = (Lut3dFragment) this.target;
// [not in the build yet]                 int i = Lut3dFragment.DEFAULT_INDEX;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(this$03, "this$0");
// [not in the build yet] 
// [not in the build yet]                 // The adapter is returned right after loadCategories is called. Whether categories
// [not in the build yet]                 // are already in it depends on that call.
// [not in the build yet]                 final FilterAdapter filterAdapter = new FilterAdapter(this$03.V(), this$03.sourceBitmap, new CategorySelectHandler(this$03), new PhotoPickActionHandler(1, this$03));
// [not in the build yet]                 this$03.loadCategories(filterAdapter, new UnitResultFunction());
// [not in the build yet]                 return filterAdapter;
                return Unit.INSTANCE;
        }
    }
}
