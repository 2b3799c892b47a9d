package app.editor2;

import android.content.Context;

import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter;
import app.jvm.internal.Intrinsics;
import app.jvm.internal.KClass;
import app.jvm.internal.Reflection;
import app.model.FilterItem;
import app.ui.binding.VideoRecyclerItemBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/**
 * Fragment showing the filter list; selection state lives in EffectVideoViewModel.
 */
public final class EffectVideoFragment2 extends BaseBindingFragment<VideoRecyclerItemBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in initViews; any read before that throws an uninitialized-property error.
     */
    public FilterAdapter filterVideoAdapter;
    public final x0_2 viewModel;

    public EffectVideoFragment2() {
        super(VideoItemInflater.INSTANCE);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EffectVideoViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(this);
        FactoryProducer factoryProducer = new FactoryProducer(this);
        ExtrasProducer extrasProducer = new ExtrasProducer(this);

        // The extras producer is passed before the factory producer; keep this order.
        this.viewModel = new x0_2(orCreateKotlinClass, storeProducer, extrasProducer, factoryProducer);
    }

    @Override
    public final void O() {
        this.m0 = true;
        FilterItem b = ((EffectVideoViewModel) this.viewModel.getValue()).groupGPU.b();
        FilterAdapter filterAdapter = this.filterVideoAdapter;
        if (filterAdapter != null) {
            filterAdapter.setSelectedType(b);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filterVideoAdapter");
            throw null;
        }
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void initViews() {
        Context context = V();
        FilterSelectHandler onItemClickListener = new FilterSelectHandler(this);
        // The adapter must exist before it is seeded and attached below.
        this.filterVideoAdapter = new FilterAdapter(context, onItemClickListener);

        FilterItem b = ((EffectVideoViewModel) this.viewModel.getValue()).groupGPU.b();
        // Seeds the adapter with the current filter before it is attached to the list.
        this.filterVideoAdapter.q(b);

        VideoRecyclerItemBinding binding = (VideoRecyclerItemBinding) this.J0;
        // The binding must already exist here; a null binding fails fast.
        Intrinsics.checkNotNull(binding);
        VideoRecyclerItemBinding videoRecyclerItemBinding = binding;
        FilterAdapter filterAdapter = this.filterVideoAdapter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterVideoAdapter");
            throw null;
        }
        RecyclerView recyclerView = videoRecyclerItemBinding.recyclerView;
        recyclerView.setAdapter(filterAdapter);
        V();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager());
    }
}
