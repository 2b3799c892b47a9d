/*
 * Selection callback for the effect list. It marks the chosen ListItem in the fragment's adapter,
 * sets the view model's playbackSpeed to 0, stores the item as the effect type on groupGPU, and
 * then launches UpdateFilterContinuation in the view model's scope on the IO dispatcher. The
 * integer position is unboxed but not used to choose anything.
 */
package app.editor2;

import androidx.lifecycle.ViewModelKt;

import app.adapter.EffectVideoAdapter;
import app.audio.UpdateFilterContinuation;

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import effects.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EffectSelectListener implements Function2<Integer, ListItem, Unit> {

    public final EffectVideoFragment fragment;

    public EffectSelectListener(EffectVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer integer, ListItem item) {
        ((Integer) integer).intValue();
        ListItem effectItem = item;
        int i = EffectVideoFragment.ID_KEY;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(effectItem, "effectItem");
        EffectVideoAdapter adapter = fragment.effectVideoAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectVideoAdapter");
            throw null;
        }
        // The adapter's highlighted item changes right away, before the background filter update
        // started below.
        adapter.changeSelectedType(effectItem);
        EffectVideoViewModel effectVideoViewModel = (EffectVideoViewModel) fragment.viewModel.getValue();
        effectVideoViewModel.playbackSpeed = 0.0F;
        // groupGPU is updated before the coroutine is launched, so the continuation starts with
        // the new effect type already stored.
        effectVideoViewModel.groupGPU.setEffectType(effectItem);
        // Because viewModelScope is used, the work is cancelled when the view model is cleared.
        // invoke returns without waiting for it to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(effectVideoViewModel), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new UpdateFilterContinuation(effectVideoViewModel, null));
        return Unit.INSTANCE;
    }
}
