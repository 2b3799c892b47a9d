package app.editor2;

import androidx.lifecycle.w0_2;

import app.adapter.FilterAdapter;
import app.audio.UpdateFilterContinuation;
import app.dispatchers.MainDispatchers;
import app.function.Function2;
import app.jvm.internal.Intrinsics;
import app.model.FilterItem;
import app.util.Unit;

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/**
 * Click handler for the filter list. It marks the item selected, stores it through groupGPU and
 * launches a filter update.
 */
public final class FilterSelectHandler implements Function2 {
    public final EffectVideoFragment2 fragment;

    public FilterSelectHandler(EffectVideoFragment2 effectVideoFragment2) {
        this.fragment = effectVideoFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        FilterItem filterItem = (FilterItem) obj2;
        int i = EffectVideoFragment2.DEFAULT_INDEX;
        EffectVideoFragment2 effectVideoFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(effectVideoFragment2, "this$0");
        // A null item fails here, before any state changes.
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
        FilterAdapter filterAdapter = effectVideoFragment2.filterVideoAdapter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterVideoAdapter");
            throw null;
        }
        filterAdapter.setSelectedType(filterItem);
        EffectVideoViewModel effectVideoViewModel = (EffectVideoViewModel) effectVideoFragment2.viewModel.getValue();
        effectVideoViewModel.groupGPU.d(filterItem);
        // Runs after groupGPU.d has received the item, with MainDispatchers.mainDispatcher.
        com.google.android.gms.internal.ads.w_2.c(w0_2.a(effectVideoViewModel), MainDispatchers.mainDispatcher, new UpdateFilterContinuation(effectVideoViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
