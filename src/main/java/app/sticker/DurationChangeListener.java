/*
 * Reacts to a preset duration picked in the time selector. The value is capped at the total length
 * given at construction, pushed to the duration seek bar, and then the fragment's time labels are
 * refreshed.
 */
package app.sticker;

import app.extensions.ContextExKt;

import app.ui.binding.FragmentDurationStickerBinding;

import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class DurationChangeListener implements Function1 {
    public final DurationStickerFragment fragment;
    /**
     * initViews passes the same value it gives the seek bar as its total duration, so this is the
     * upper bound for a pick.
     */
    public final long maxDuration;

    public DurationChangeListener(long j, DurationStickerFragment durationStickerFragment) {
        this.maxDuration = j;
        this.fragment = durationStickerFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        int i = DurationStickerFragment.INITIAL_INDEX;
        DurationStickerFragment durationStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(durationStickerFragment, "this$0");
        long j = this.maxDuration;
        // A duration longer than the video is clamped to the whole video.
        if (intValue > j) {
            ContextExKt.showToastRes(durationStickerFragment.requireContext(), R.string.sticker_displayed_whole_video, 0);
            // For example, a maximum of 12 and a pick of 15 shows the toast and uses 12. The
            // narrowing cast is exact because j is below an int value here.
            intValue = (int) j;
        }
        ViewBinding viewBinding = durationStickerFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentDurationStickerBinding) viewBinding).durationSeekBar.setDurationTime(intValue);
        // Refreshes the start and end labels from the seek bar after the new duration is set.
        durationStickerFragment.updateTimeLabels();
        return Unit.INSTANCE;
    }
}
