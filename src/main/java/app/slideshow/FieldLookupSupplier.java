/*
 * One Function0 serves two screens: its type decides, on each invoke(), how the held fragment is
 * cast and what is read from it. SlideshowEditFragment wraps the type-0 form in a kotlin Lazy, so
 * that read happens once per lazy.
 */
package app.slideshow;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import editor.adjust.AdjustFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the thumbnail list of the slideshow screen (type 0) or the balance
 * indicator view of the adjust screen (any other type).
 */
public final class FieldLookupSupplier implements Function0 {
    public final int type;
    public final Fragment fragment;

    public FieldLookupSupplier(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        // Every type other than 0 takes the adjust branch. Pairing such a type with a slideshow
        // fragment fails with a ClassCastException at the cast.
        switch (type) {
            case 0:
                SlideshowEditFragment fragmentSlideshowEdit = (SlideshowEditFragment) fragment;
                int defaultIndex = SlideshowEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragmentSlideshowEdit, "this$0");
                // Returns the view model's items field itself, so the caller sees the same list
                // instance the slideshow holds.
                return ((EditSlideshowViewModel) fragmentSlideshowEdit.viewModel.getValue()).slideshow.items;
            default:
                Fragment fragmentAdjust = (AdjustFragment) fragment;
                int initialProgress = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(fragmentAdjust, "this$0");
                return fragmentAdjust.requireView().findViewById(R.id.ivActiveBalance);
        }
    }
}
