/*
 * Item-click callback for the filter list: it makes the clicked FilterType the adapter's
 * selection, stores it as the view model's GPU lookup type, and starts an UpdateFilterContinuation
 * coroutine to act on the new value.
 */
package app.editor2;

import androidx.lifecycle.ViewModelKt;

import app.adapter.FilterAdapter;
import app.audio.UpdateFilterContinuation;
import effects.FilterType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

public final class FilterSelectHandler implements Function2<Integer, FilterType, Unit> {
    public final EffectVideoFragment2 fragment;

    public FilterSelectHandler(EffectVideoFragment2 effectVideoFragment2) {
        this.fragment = effectVideoFragment2;
    }

    @Override
    public final Unit invoke(Integer obj, FilterType obj2) {
        ((Integer) obj).intValue();
        FilterType filterItem = obj2;
        int i = EffectVideoFragment2.DEFAULT_INDEX;
        EffectVideoFragment2 effectVideoFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(effectVideoFragment2, "this$0");
        // A null filter is rejected before any state changes, leaving adapter and view model
        // untouched.
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
        FilterAdapter filterAdapter = effectVideoFragment2.filterVideoAdapter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterVideoAdapter");
            throw null;
        }
        filterAdapter.setSelectedType(filterItem);
        // viewModelScope, used below, ties the update coroutine to this view model, so it is
        // cancelled when the view model is cleared.
        EffectVideoViewModel effectVideoViewModel = (EffectVideoViewModel) effectVideoFragment2.viewModel.getValue();
        effectVideoViewModel.groupGPU.setLookupType(filterItem);
        // Runs after groupGPU.setLookupType has received the item, on the main dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(effectVideoViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateFilterContinuation(effectVideoViewModel, null));
        return Unit.INSTANCE;
    }
}
