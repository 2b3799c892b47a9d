/*
 * Receives the seek bar's new left and right times, stores them in the fragment's startSeconds and
 * endSeconds, and highlights the matching preset. A later apply click therefore saves the range
 * the bar last reported.
 */
package app.sticker;

import app.ui.binding.FragmentDurationStickerBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class SeekRangeListener implements Function2 {
    public final DurationStickerFragment fragment;

    public SeekRangeListener(DurationStickerFragment durationStickerFragment) {
        this.fragment = durationStickerFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        int i = DurationStickerFragment.INITIAL_INDEX;
        DurationStickerFragment durationStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(durationStickerFragment, "this$0");
        // Narrowing long to int keeps only the low 32 bits, so values past Integer.MAX_VALUE would
        // wrap.
        durationStickerFragment.startSeconds = (int) longValue;
        durationStickerFragment.endSeconds = (int) longValue2;
        ViewBinding viewBinding = durationStickerFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentDurationStickerBinding fragmentDurationStickerBinding = (FragmentDurationStickerBinding) viewBinding;
        int i2 = durationStickerFragment.startSeconds;
        int i3 = durationStickerFragment.endSeconds;
        fragmentDurationStickerBinding.selectTimeStickerView.selectByRange(i2, i3);
        return Unit.INSTANCE;
    }
}
