package app.editor2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EffectVideoAdapter;
import app.ui.binding.FragmentRecyclerItemVideoBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

/**
 * Lists the video effects and keeps the selected one in sync with the view model.
 */
public final class EffectVideoFragment extends BaseBindingFragment<FragmentRecyclerItemVideoBinding> {

    public static final int ID_KEY = 0;

    /**
     * The view model is reached through getValue(), using the store, extras and factory from the
     * three providers.
     */
    public final androidx.lifecycle.x0_2 viewModel;

    /**
     * This is set only in initViews. Every reader throws if it is still unset.
     */
    public EffectVideoAdapter effectVideoAdapter;

    public EffectVideoFragment() {
        super(BindingInflater.INFLATER);

        viewModel = new androidx.lifecycle.x0_2(
                yg.z_2.a(EffectVideoViewModel.class),
                new ViewModelStoreProvider(this),
                new CreationExtrasProvider(this),
                new ViewModelFactoryProvider(this)
        );
    }

    @Override
    public void initViews() {
        Context context = V();
        EffectVideoAdapter adapter = new EffectVideoAdapter(context, new EffectSelectListener(this));
        this.effectVideoAdapter = adapter;
        // The starting selection comes from the view model, so a rebuilt list shows the effect
        // already chosen.
        adapter.setInitialSelection(((EffectVideoViewModel) viewModel.getValue()).groupGPU.getSelected());

        p2.a_2 viewBinding = this.binding;
        // The binding must exist before it is cast; this runs only while views are being
        // initialised.
        yg.j_2.c(viewBinding);
        FragmentRecyclerItemVideoBinding videoRecyclerItemBinding = (FragmentRecyclerItemVideoBinding) viewBinding;
        EffectVideoAdapter effectVideoAdapter = this.effectVideoAdapter;
        if (effectVideoAdapter == null) {
            yg.j_2.l("effectVideoAdapter");
            throw null;
        }
        RecyclerView recyclerView = videoRecyclerItemBinding.recyclerView;
        recyclerView.setAdapter(effectVideoAdapter);
        V();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
    }

    /**
     * The adapter's selection is synced to the view model's each time this runs. It throws if
     * initViews has not run yet.
     */
    @Override
    public void O() {
        this.m0 = true;
        d5.d_2 selected = ((EffectVideoViewModel) viewModel.getValue()).groupGPU.getSelected();
        EffectVideoAdapter effectVideoAdapter = this.effectVideoAdapter;
        if (effectVideoAdapter == null) {
            yg.j_2.l("effectVideoAdapter");
            throw null;
        }
        effectVideoAdapter.setSelectedType(selected);
    }
}
