/*
 * Pairs two unrelated Function0 actions under one class, selected by type on every invoke().
 * SlideshowEditFragment uses type 0 as the drag-end callback of its thumbnail touch config. That
 * form only schedules a PostedTask on the thumbnail RecyclerView and returns Unit. The other form
 * looks up the intensity SeekBar in the adjust fragment's view.
 */
package app.slideshow;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.R;

import app.task.PostedTask;

import kotlin.Unit;

import editor.adjust.AdjustFragment;

import app.ui.binding.BottomSheetSortBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a task to the thumbnail list of the slideshow screen (type 0) or supplies
 * the intensity seek bar of the adjust screen (any other type).
 */
public final class IntensitySeekBarSupplier implements Function0 {

    public final int type;
    public final Fragment fragment;

    public IntensitySeekBarSupplier(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                SlideshowEditFragment fragmentSlideshowEdit = (SlideshowEditFragment) fragment;
                int defaultIndex = SlideshowEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragmentSlideshowEdit, "this$0");
                BottomSheetSortBinding _binding = (BottomSheetSortBinding) fragmentSlideshowEdit.binding;
                // If the binding is null, for example after the view is gone, nothing is posted.
                // Unit is returned on both paths, so the caller cannot tell whether the task was
                // scheduled.
                if (!(_binding == null)) {
                    View view = _binding.rvThumbnail;
                    if (view != null) {
                        // post() queues the task on the view's UI thread message queue, so it runs
                        // after the current drag-end callback has returned rather than inside it.
                        view.post(new PostedTask(1, fragmentSlideshowEdit));
                    }
                }
                return Unit.INSTANCE;
            default:
                Fragment fragmentAdjust = (AdjustFragment) fragment;
                int initialProgress = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(fragmentAdjust, "this$0");
                // requireView() throws if the fragment has no view. findViewById returns null if
                // the id is absent, and the cast passes null through.
                return (SeekBar) fragmentAdjust.requireView().findViewById(R.id.intensity);
        }
    }
}
