package app.editor2;

import androidx.lifecycle.w0_2;

import app.adapter.EffectVideoAdapter;
import app.audio.UpdateFilterContinuation;

import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/**
 * This is called with a position and an effect item when an effect is picked. Only the item is
 * used.
 */
public final class EffectSelectListener implements xg.p_2 {

    public final EffectVideoFragment fragment;

    public EffectSelectListener(EffectVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object o(Object integer, Object item) {
        ((Integer) integer).intValue();
        d5.d_2 effectItem = (d5.d_2) item;
        int i = EffectVideoFragment.ID_KEY;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(effectItem, "effectItem");
        EffectVideoAdapter adapter = fragment.effectVideoAdapter;
        // The adapter is set in initViews, so a selection before that ends in an exception.
        if (adapter == null) {
            yg.j_2.l("effectVideoAdapter");
            throw null;
        }
        adapter.setSelectedType(effectItem);
        EffectVideoViewModel effectVideoViewModel = (EffectVideoViewModel) fragment.viewModel.getValue();
        // Speed is reset to 0 before the new effect is stored and the filter update is started.
        effectVideoViewModel.playbackSpeed = 0.0F;
        effectVideoViewModel.groupGPU.setSelected(effectItem);
        // The filter update runs through a continuation after the selection is already stored in
        // groupGPU.
        com.google.android.gms.internal.ads.w_2.c(w0_2.a(effectVideoViewModel), hh.t0_2.b,
                new UpdateFilterContinuation(effectVideoViewModel, null), 2);
        return kg.p_2.a;
    }
}
