/*
 * Fragment showing a filter list whose selection mirrors the lookup type in
 * EffectVideoViewModel.groupGPU. initViews must run before onStart: it builds the FilterAdapter
 * with a FilterSelectHandler, which writes clicks back to the view model, and attaches it to the
 * binding's RecyclerView. onStart then re-applies the stored lookup type so the highlighted item
 * matches the view model.
 */
package app.editor2;

import android.content.Context;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter;
import effects.FilterType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.ui.binding.VideoRecyclerItemBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

public final class EffectVideoFragment2 extends BaseBindingFragment<VideoRecyclerItemBinding> {
    public static final int DEFAULT_INDEX = 0;
    public FilterAdapter filterVideoAdapter;
    /**
     * Not resolved in the constructor; ViewModelLazy creates or fetches the view model on the
     * first getValue call.
     */
    public final ViewModelLazy viewModel;

    public EffectVideoFragment2() {
        // VideoItemInflater.INSTANCE is the inflate function the base class uses to create the
        // binding.
        super(VideoItemInflater.INSTANCE);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EffectVideoViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(this);

        this.viewModel = new ViewModelLazy(orCreateKotlinClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        FilterType b = ((EffectVideoViewModel) this.viewModel.getValue()).groupGPU.getLookupType();
        FilterAdapter filterAdapter = this.filterVideoAdapter;
        // Null here means onStart ran before initViews assigned the adapter, which is reported as
        // an uninitialized property.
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
        Context context = requireContext();
        FilterSelectHandler onItemClickListener = new FilterSelectHandler(this);
        this.filterVideoAdapter = new FilterAdapter(context, onItemClickListener);

        FilterType b = ((EffectVideoViewModel) this.viewModel.getValue()).groupGPU.getLookupType();
        // The selection is set before the adapter is attached, so the first layout already shows
        // the view model's current filter.
        this.filterVideoAdapter.setSelectedType(b);

        VideoRecyclerItemBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        VideoRecyclerItemBinding videoRecyclerItemBinding = binding;
        FilterAdapter filterAdapter = this.filterVideoAdapter;
        if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterVideoAdapter");
            throw null;
        }
        RecyclerView recyclerView = videoRecyclerItemBinding.recyclerView;
        recyclerView.setAdapter(filterAdapter);
        requireContext();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager());
    }
}
