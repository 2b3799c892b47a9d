/*
 * Shows a bottom sheet in which the user reorders slideshow thumbnails by dragging. The view model
 * is fetched through ViewModelLazy from the hosting activity's store, using the three producer
 * classes. The item list is read from it once through thumbnailLazy. initViews fills order with
 * 0..n-1, and during a drag ThumbMoveCallback applies each adapter move to order as well, so order
 * lists the starting index of the item at each position. When a drag ends,
 * IntensitySeekBarSupplier type 0 posts a task on the list, and the cancel and done icons each get
 * a click handler.
 */
package app.slideshow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.viewbinding.ViewBindings;

import app.media.ViewExtensionsKt;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.adapter.ThumbnailSortAdapter;


import app.videoedit.BaseBindingFragment;

import app.videoedit.BaseListAdapter;

import app.ui.binding.BottomSheetSortBinding;

import app.touch.ItemTouchConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SlideshowEditFragment extends BaseBindingFragment<BottomSheetSortBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until initObservers assigns it. ThumbMoveCallback and the later steps of
     * initObservers throw an uninitialized-property error if it is read before then.
     */
    public ThumbnailSortAdapter thumbAdapter;
    public final ViewModelLazy viewModel;

    /**
     * Resolved on the first getValue(), which goes through viewModel and so needs an attached
     * activity. Later calls reuse that same list.
     */
    public final Lazy thumbnailLazy = LazyKt.lazy(new FieldLookupSupplier(0, this));
    /**
     * Example with three items: after initViews order is [0, 1, 2]. Dragging the last item to the
     * front makes it [2, 0, 1].
     */
    public final ArrayList<Integer> order = new ArrayList<>();

    /**
     * Inflates the sort bottom sheet and binds its views.
     */
    public static final class BindingInflater implements Function3 {

        /**
         * Single shared instance handed to the base fragment constructor. Its constructor
         * arguments are all ignored.
         */
        public static final BindingInflater INSTANCE = new BindingInflater(3, BottomSheetSortBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/BottomSheetSortBinding;",
                0);

        public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        }

        @Override
        public final Object invoke(Object o, Object o1, Object o2) {
            LayoutInflater layoutInflater = (LayoutInflater) o;
            ViewGroup viewGroup = (ViewGroup) o1;
            boolean attachToParent = (Boolean) o2;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Always inflated unattached and then added by hand when attachToParent is true, so
            // inflate is the sheet's own root view in both cases.
            View inflate = layoutInflater.inflate(R.layout.bottom_sheet_sort, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            ConstraintLayout root = (ConstraintLayout) inflate;
            // id is updated before each lookup, so on a miss the exception names the first absent
            // view. The lookups go in the order groupTop, guideline, imgCancel, imgDone,
            // rvThumbnail, tvHold.
            int id = R.id.groupTop;
            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.groupTop) != null) {
                id = R.id.guideline;
                if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline) != null) {
                    id = R.id.imgCancel;
                    ImageView imgCancel = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgCancel);
                    if (imgCancel != null) {
                        id = R.id.imgDone;
                        ImageView imgDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgDone);
                        if (imgDone != null) {
                            id = R.id.rvThumbnail;
                            RecyclerView rvThumbnail = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvThumbnail);
                            if (rvThumbnail != null) {
                                id = R.id.tvHold;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvHold) != null) {
                                    // groupTop, guideline and tvHold are checked only for
                                    // presence; the binding keeps just the root and three views.
                                    return new BottomSheetSortBinding(root, imgCancel, imgDone, rvThumbnail);
                                }
                            }
                        }
                    }
                }
            }
            // Resolves the id of the missing view to its full resource name for the exception
            // message.
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public SlideshowEditFragment() {
        super(BindingInflater.INSTANCE);
        KClass a = Reflection.getOrCreateKotlinClass(EditSlideshowViewModel.class);
        StoreProducer storeProducer = new StoreProducer(this);
        ExtrasProducer extrasProducer = new ExtrasProducer(this);
        FactoryProducer factoryProducer = new FactoryProducer(this);
        // Nothing is created until the first getValue(). The producers use requireActivity(), so
        // the model is scoped to the activity and shared with its other fragments. An access
        // before the fragment is attached throws IllegalStateException.
        this.viewModel = new ViewModelLazy<>(a, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Store producer of the shared view model.
     */
    public static final class StoreProducer extends Lambda implements Function0 {

        public final Fragment fragment;

        public StoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Creation extras producer of the shared view model.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {

        public final Fragment fragment;

        public ExtrasProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Factory producer of the shared view model.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {

        public final Fragment fragment;

        public FactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final void initObservers() {
        // Drag moves are routed to ThumbMoveCallback, and the end of a drag to
        // IntensitySeekBarSupplier type 0.
        ThumbMoveCallback thumbMoveCallback = new ThumbMoveCallback(this);
        IntensitySeekBarSupplier moveFinished = new IntensitySeekBarSupplier(0, this);
        ItemTouchConfig touchConfig = new ItemTouchConfig();
        touchConfig.onMove = thumbMoveCallback;
        touchConfig.onMoveEnd = moveFinished;
        // The helper is attached to rvThumbnail before the adapter is set, and the adapter is then
        // given the same helper as its dragHelper.
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchConfig);
        BottomSheetSortBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // checkNotNull throws if this runs while the binding is null, for example outside the
        // view's lifetime.
        touchHelper.attachToRecyclerView(((BottomSheetSortBinding) viewBinding).rvThumbnail);
        ThumbnailSortAdapter thumbnailSortAdapter = new ThumbnailSortAdapter();
        thumbnailSortAdapter.dragHelper = touchHelper;
        this.thumbAdapter = thumbnailSortAdapter;
        BottomSheetSortBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        BottomSheetSortBinding _binding2 = (BottomSheetSortBinding) viewBinding2;
        ThumbnailSortAdapter thumbnailSortAdapter1 = this.thumbAdapter;
        if (thumbnailSortAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        _binding2.rvThumbnail.setAdapter(thumbnailSortAdapter1);
        BaseListAdapter thumbnailSortAdapter2 = this.thumbAdapter;
        if (thumbnailSortAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        // Loads the adapter from the view model's items list, obtained through thumbnailLazy.
        thumbnailSortAdapter2.replaceItems((ArrayList) this.thumbnailLazy.getValue());
        BottomSheetSortBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ImageView imageView = ((BottomSheetSortBinding) viewBinding3).imgCancel;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgCancel");
        // Cancel gets FragmentClickHandler and done gets SlideshowMoveHandler, each given this
        // fragment and 0.
        ViewExtensionsKt.setDebouncedClickListener(imageView, new FragmentClickHandler(this, 0));
        BottomSheetSortBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ImageView imageView2 = ((BottomSheetSortBinding) viewBinding4).imgDone;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imgDone");
        ViewExtensionsKt.setDebouncedClickListener(imageView2, new SlideshowMoveHandler(this, 0));
    }

    @Override
    public final void initViews() {
        // Cleared first, so a second call does not append another index sequence after the old
        // one.
        this.order.clear();
        int size = ((ArrayList) this.thumbnailLazy.getValue()).size();
        for (int index = 0; index < size; index++) {
            this.order.add(Integer.valueOf(index));
        }
    }
}
