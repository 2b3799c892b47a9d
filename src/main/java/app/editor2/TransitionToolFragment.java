/*
 * Fragment for choosing slideshow transitions. It shares EditSlideshowViewModel with its host
 * activity and builds its binding through TransitionBindingInflater. In initViews it sets up a
 * TransitionAdapter whose selections go to SlideShowSelectionHandler, then runs ViewTransitionInit
 * with that adapter on an IO-dispatched coroutine.
 */
package app.editor2;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TransitionAdapter;
import app.ui.binding.FragmentToolTransitionBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TransitionToolFragment extends BaseBindingFragment<FragmentToolTransitionBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Created lazily from the activity's store, factory and extras, so the fragment uses the same
     * instance as other users of that activity's store.
     */
    public final ViewModelLazy editViewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public TransitionToolFragment() {
        super(TransitionBindingInflater.INFLATER);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditSlideshowViewModel.class);
        this.editViewModel = new ViewModelLazy(viewModelClass,
                () -> {
                    // requireActivity throws if the view model is first read while the fragment is
                    // not attached.
                    return this.requireActivity().getViewModelStore();
                },
                () -> {
                    return this.requireActivity().getDefaultViewModelProviderFactory();
                },
                () -> {
                    return this.requireActivity().getDefaultViewModelCreationExtras();
                });
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initViews() {
        // Selections made in the adapter are handed to SlideShowSelectionHandler together with
        // this fragment.
        var transitionAdapter = new TransitionAdapter(new SlideShowSelectionHandler(this));

        ViewTransitionInit viewTransitionInit = new ViewTransitionInit(transitionAdapter, this,
                null);

        RecyclerView recyclerView = ((FragmentToolTransitionBinding) this.binding).recyclerView;
        recyclerView.setAdapter(transitionAdapter);

        // requireContext throws if the fragment has no context; its result is discarded.
        requireContext();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager());
        // The scope is created fresh and is not tied to the fragment's lifecycle, so leaving the
        // screen does not cancel this work.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                viewTransitionInit);
    }
}
