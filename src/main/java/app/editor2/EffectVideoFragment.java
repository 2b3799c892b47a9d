/*
 * Fragment that lists video effects in a RecyclerView and highlights the one stored in the view
 * model's groupGPU. The EffectVideoViewModel comes from a ViewModelLazy built from the activity's
 * store, factory and extras, so every fragment of the same activity that uses these providers gets
 * the same instance. initViews creates the adapter, wires EffectSelectListener into it, and seeds
 * the selection. onStart then re-applies the current effect type each time the fragment becomes
 * visible.
 */
package app.editor2;

import android.content.Context;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EffectVideoAdapter;
import app.ui.binding.VideoRecyclerItemBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import effects.ListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the video effects and keeps the selected one in sync with the view model.
 */
public final class EffectVideoFragment extends BaseBindingFragment<VideoRecyclerItemBinding> {

    public static final int ID_KEY = 0;

    /**
     * The lazy value is resolved on the first getValue call. Because all three providers call
     * requireActivity, that first call needs the fragment to be attached.
     */
    public final ViewModelLazy viewModel;

    public EffectVideoAdapter effectVideoAdapter;

    public EffectVideoFragment() {
        // VideoItemInflater.INSTANCE is the function the base class uses to create this fragment's
        // VideoRecyclerItemBinding.
        super(VideoItemInflater.INSTANCE);

        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(EffectVideoViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this),
                new CreationExtrasProvider(this)
        );
    }

    @Override
    public void initViews() {
        Context context = requireContext();
        EffectVideoAdapter adapter = new EffectVideoAdapter(context, new EffectSelectListener(this));
        this.effectVideoAdapter = adapter;
        // The initial selection is taken from groupGPU, so the highlighted effect matches whatever
        // the view model already holds when the view is rebuilt.
        adapter.setSelectedType(((EffectVideoViewModel) viewModel.getValue()).groupGPU.getEffectType());

        VideoRecyclerItemBinding viewBinding = this.binding;
        // The base class must have inflated binding before initViews runs; if it has not,
        // checkNotNull throws.
        Intrinsics.checkNotNull(viewBinding);
        VideoRecyclerItemBinding videoRecyclerItemBinding = viewBinding;
        EffectVideoAdapter effectVideoAdapter = this.effectVideoAdapter;
        if (effectVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectVideoAdapter");
            throw null;
        }
        RecyclerView recyclerView = videoRecyclerItemBinding.recyclerView;
        recyclerView.setAdapter(effectVideoAdapter);
        requireContext();
        // The layout manager is attached after the adapter, and both sit on the binding's
        // recyclerView.
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reading the effect type again on every start keeps the highlight in step with any change
        // made to the shared view model while this fragment was stopped.
        ListItem selected = ((EffectVideoViewModel) viewModel.getValue()).groupGPU.getEffectType();
        EffectVideoAdapter effectVideoAdapter = this.effectVideoAdapter;
        // This depends on initViews having run before onStart. Otherwise the
        // uninitialized-property exception is thrown here.
        if (effectVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectVideoAdapter");
            throw null;
        }
        effectVideoAdapter.changeSelectedType(selected);
    }
}
