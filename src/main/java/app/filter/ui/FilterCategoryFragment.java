/*
 * Fragment with two pager tabs, a thumbnail page (Lut3dFragment) and an options page
 * (AdjustFragment), both created lazily and shown through one lazily built adapter. Static fields
 * hold a shared instance, the tab titles and which tab to select, so every instance sees the same
 * values. Companion.show reuses the shared instance: applyFilterInput pushes the new FilterInput
 * into both pages, and then the fragment is shown and the chosen tab is selected. When no instance
 * is set, the caller's fallback runs instead.
 */
package app.filter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.EditImageStopAction;
import app.callbacks.SupplierDispatch;
import app.callbacks.WriteSettingsSupplier;
import app.filter.ImageLoadTask;
import app.filter.Lut3dFragment;

import com.google.android.material.tabs.TabLayout;
import com.dorvetor.videomaker.R;

import editmusic.FragmentActionFunction;

import editor.adjust.AdjustFragment;

import filter.FilterInput;

import adjustment.BrightnessOption;
import adjustment.ContrastOption;
import adjustment.ExposureOption;
import adjustment.FilterOption;
import adjustment.TemperatureOption;
import adjustment.HueOption;
import adjustment.SaturationOption;
import adjustment.SharpnessOption;
import adjustment.VignetteOption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCategoryFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public static final String TAG = FilterCategoryFragment.class.getSimpleName();
    /**
     * Instance reused by Companion.show; while it is null, show runs its fallback.
     */
    public static FilterCategoryFragment instance = null;
    /**
     * Read by PagerAdapterFactory when the lazy adapter is first created, so a change after that
     * does not reach an existing adapter.
     */
    public static String titleFirst = "";
    public static String titleSecond = "";
    /**
     * True selects page 0, false page 1, both in onViewCreated and on each Companion.show.
     */
    public static boolean selectFirstTab = true;
    /**
     * Replaced by applyFilterInput and updated in place by FilterChangeHandler.
     */
    public FilterInput filterInput;
    /**
     * Each Lazy runs its supplier on the first getValue and then returns the same object, so the
     * adapter and both pages exist at most once per fragment.
     */
    public final Lazy lazyAdapter$delegate;
    public final Lazy lazyOptionsFragment$delegate;
    public final Lazy lazyThumbnailFragment$delegate;
    /**
     * Receives useDefaultThumb from FilterChangeHandler after each filter change.
     */
    public final Function1<? super Boolean, Unit> onFilterChanged;
    public final Function0<Unit> onDone;
    public final FragmentActionFunction tabStateHolder;
    /**
     * When true, getThumbnailBitmap decodes the bundled thumb_filter drawable instead of scaling
     * the input bitmap; applyFilterInput resets it to false.
     */
    public boolean useDefaultThumb;
    /**
     * Assigned in onViewCreated; read through getViewPager, which throws until then.
     */
    public ViewPager viewPager;

    /**
     * Only stores the input and callbacks and wraps the suppliers; no page is created until a lazy
     * value is first read.
     */
    public FilterCategoryFragment(FilterInput filterInput, Function1 scopedValueHandler, Function0<Unit> editImageStopAction) {
        this.filterInput = filterInput;
        useDefaultThumb = false;
        onFilterChanged = scopedValueHandler;
        onDone = editImageStopAction;
        lazyThumbnailFragment$delegate = LazyKt.lazy(new SupplierDispatch(1, this));
        lazyOptionsFragment$delegate = LazyKt.lazy(new WriteSettingsSupplier(1, this));
        tabStateHolder = new FragmentActionFunction(1, this);
        lazyAdapter$delegate = LazyKt.lazy(new PagerAdapterFactory(this));
    }

    /**
     * Reading the lazy values here creates either page if it does not exist yet.
     */
    public static final void applyFilterInput(final FilterCategoryFragment filterCategoryFragment, final FilterInput filterInput) {
        filterCategoryFragment.filterInput = filterInput;
        // Reset before getThumbnailBitmap runs, so the thumbnail is scaled from the new input
        // rather than replaced by the default drawable.
        filterCategoryFragment.useDefaultThumb = false;
        final Lut3dFragment thumbnailFragment = (Lut3dFragment) filterCategoryFragment.lazyThumbnailFragment$delegate.getValue();
        final FilterInput thumbnailInput = filterCategoryFragment.filterInput;
        final Bitmap bitmap = filterCategoryFragment.getThumbnailBitmap();
        Intrinsics.checkNotNullParameter(thumbnailInput, "input");
        thumbnailFragment.sourceBitmap = bitmap;
        thumbnailFragment.applyIntensityState(thumbnailInput.getLut3dFilter());
        // The thumbnail page gets the scaled bitmap and the intensity state of the input's LUT
        // filter, then reloads its categories through an ImageLoadTask bound to this input.
        thumbnailFragment.loadCategories(thumbnailFragment.getAdapter(), new ImageLoadTask(thumbnailInput, thumbnailFragment));
        final AdjustFragment optionsFragment = (AdjustFragment) filterCategoryFragment.lazyOptionsFragment$delegate.getValue();
        final FilterInput optionsInput = filterCategoryFragment.filterInput;
        Intrinsics.checkNotNullParameter(optionsInput, "input");
        optionsFragment.filterInputParams = optionsInput;
        final FilterOption selectedOption = optionsFragment.currentAdjust;
        final FilterOption option;
        // Refresh the option page with the value the new input holds for the selected option
        if (selectedOption instanceof BrightnessOption) {
            option = optionsInput.getBrightness();
        } else if (selectedOption instanceof ContrastOption) {
            option = optionsInput.getContrast();
        } else if (selectedOption instanceof SaturationOption) {
            option = optionsInput.getSaturation();
        } else if (selectedOption instanceof ExposureOption) {
            option = optionsInput.getExposure();
        } else if (selectedOption instanceof TemperatureOption) {
            option = optionsInput.getTemperature();
        } else if (selectedOption instanceof HueOption) {
            option = optionsInput.getHue();
        } else if (selectedOption instanceof VignetteOption) {
            option = optionsInput.getVignette();
        } else {
            if (!(selectedOption instanceof SharpnessOption)) {
                // When no option is selected (null) or its type is not listed, the options page
                // keeps its current display.
                return;
            }
            option = optionsInput.getSharpness();
        }
        optionsFragment.showOption(option);
    }

    /**
     * Falls back to the bundled thumb_filter drawable when the input has no bitmap; otherwise it
     * returns either that drawable (useDefaultThumb) or the input bitmap shrunk by a power of two.
     */
    public final Bitmap getThumbnailBitmap() {
        Bitmap b = this.filterInput.getBitmap();
        if (b != null) {
            Bitmap decodeResource;
            if (this.useDefaultThumb) {
                decodeResource = BitmapFactory.decodeResource(this.getResources(), R.drawable.thumb_filter);
            } else {
                Context context = this.getContext();
                // A 150 dp target converted to pixels with the screen density; without a context
                // it stays 150 px.
                int maxWidth = 150;
                if (context != null) {
                    maxWidth = (int) (maxWidth * context.getResources().getDisplayMetrics().density);
                }
                int width = b.getWidth();
                final int fullWidth = b.getWidth();
                final int height = b.getHeight();
                // The divisor goes 1, 2, 4 while the width halves. Example: 1080 px wide at
                // density 2 gives a target of 300. 540 gives divisor 2 and 270 gives 4, so the
                // copy is 1080/4 = 270 px wide. A bitmap already within the target is copied at
                // full size.
                int sampleFactor = 1;
                // Raise the divisor until the halved width fits the target width
                while (width > maxWidth) {
                    width /= 2;
                    sampleFactor *= 2;
                }
                // Dividing both sides by the same factor keeps the aspect ratio; integer division
                // rounds down, and filter=false skips bilinear filtering.
                decodeResource = Bitmap.createScaledBitmap(b, fullWidth / sampleFactor, height / sampleFactor, false);
                Intrinsics.checkNotNullExpressionValue(decodeResource, "createScaledBitmap(...)");
            }
            if (decodeResource != null) {
                return decodeResource;
            }
        }
        // Reached when the input has no bitmap, or when decoding the default drawable returned
        // null.
        final Bitmap fallback = BitmapFactory.decodeResource(this.getResources(), R.drawable.thumb_filter);
        Intrinsics.checkNotNullExpressionValue(fallback, "run(...)");
        return fallback;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has assigned
     * the pager.
     */
    public final ViewPager getViewPager() {
        final ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses an inflater built from getContext rather than the one passed in; attachToRoot is
        // false because the fragment manager attaches the returned view.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_filter_category, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) view.findViewById(R.id.btnDone)).setOnClickListener(new DoneClickListener(this));
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        // The pager must be assigned before getViewPager is called; setting the adapter then reads
        // the lazy adapter, which builds both pages under the child fragment manager.
        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(this.getViewPager());
        this.getViewPager().setAdapter((CategoryPagerAdapter) this.lazyAdapter$delegate.getValue());
        if (FilterCategoryFragment.selectFirstTab) {
            this.getViewPager().setCurrentItem(0);
        }
        else {
            this.getViewPager().setCurrentItem(1);
        }
    }
    /**
     * Shows the existing instance again with the new input (Companion.show); the image editor calls
     * it only while an instance exists, so no fallback is needed.
     */
    public static void reopen(final FragmentManager manager, final FilterInput filterInput) {
        // The fallback only returns Unit, so when no instance is set the call does nothing.
        Companion.show(manager, filterInput, () -> Unit.INSTANCE);
    }

    /**
     * Setters write the static fields shared by every instance; the titles take effect only if set
     * before an adapter is first built.
     */
    public static final class Companion {
        public static void setSelectFirstTab(final boolean selectFirstTab) {
            FilterCategoryFragment.selectFirstTab = selectFirstTab;
        }

        public static void setTitleFirst(final String title) {
            FilterCategoryFragment.titleFirst = title;
        }

        public static void setTitleSecond(final String title) {
            FilterCategoryFragment.titleSecond = title;
        }

        /**
         * The fallback runs only when no instance is set; otherwise the new input is applied
         * before the fragment is shown and the tab is selected.
         */
        public static void show(final FragmentManager manager, final FilterInput filterInput, final Function0 fallback) {
            Intrinsics.checkNotNullParameter(filterInput, "filterInputParam");
            final FilterCategoryFragment fragment = FilterCategoryFragment.instance;
            if (fragment != null) {
                applyFilterInput(fragment, filterInput);
                final FragmentTransaction transaction = manager.beginTransaction();
                // A fragment that is not added has no parent manager, so the check passes and the
                // show is queued on the given manager.
                final FragmentManager fragmentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
                if (fragmentManager != null && fragmentManager != manager) {
                    throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
                }
                // Operation 5 shows the fragment
                transaction.show(fragment);
                // Commits even after the host has saved its state, and that show is lost if the
                // state is later restored.
                transaction.commitAllowingStateLoss();
                // Selected directly on the pager, so the instance's view must already exist or
                // getViewPager throws.
                if (FilterCategoryFragment.selectFirstTab) {
                    fragment.getViewPager().setCurrentItem(0);
                }
                else {
                    fragment.getViewPager().setCurrentItem(1);
                }
            }
            else {
                fallback.invoke();
            }
        }
    }
}
