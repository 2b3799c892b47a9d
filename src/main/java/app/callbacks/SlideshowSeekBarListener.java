/*
 * Tracks seek bar drags in the slideshow editor. Each progress change made by the user is stored
 * in the activity and shown as formatted time. When the touch ends, the last stored position is
 * passed once to the view model's musicPitch. Changes made in code neither update the label nor
 * mark a value as pending.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import app.media.MiscUtils;
import app.ui.binding.EditSlideshowBinding;

public final class SlideshowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditSlideshowActivity activity;

    public SlideshowSeekBarListener(EditSlideshowActivity editSlideshowActivity) {
        activity = editSlideshowActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set in code is ignored, so only a user drag can arm the stop handler.
        if (fromUser) {
            EditSlideshowActivity editSlideshowActivity = activity;
            editSlideshowActivity.lastPosition = progress;
            // Works as a pending flag: set on each user change, cleared once the value has been
            // sent.
            editSlideshowActivity.isInitialized = true;
            ViewBinding viewBinding = editSlideshowActivity.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((EditSlideshowBinding) viewBinding).tvCurrentTime.setText(MiscUtils.formatDuration(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        EditSlideshowActivity editSlideshowActivity = activity;
        // A touch that ends with no user change sends nothing. A drag from 0 to 300 sends
        // musicPitch(300) once.
        if (editSlideshowActivity.isInitialized) {
            editSlideshowActivity.isInitialized = false;
            editSlideshowActivity.getViewModel().musicPitch(activity.lastPosition);
        }
    }
}
