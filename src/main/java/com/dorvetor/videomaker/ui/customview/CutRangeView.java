package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.media.MiscUtils;
import app.ui.binding.ViewCutRangeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The range bar of the cut and extract-audio screens: a two-handle bar (CutMusicSeekBar2) over the
 * video's length, with the chosen span's start, length (tvCenter) and end written under it.
 */
public final class CutRangeView extends FrameLayout {
    public final ViewCutRangeBinding durationBinding;

    /** durationBinding under the name the cut screen uses. */
    public final ViewCutRangeBinding viewBinding;

    public CutRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        durationBinding = ViewCutRangeBinding.inflate(LayoutInflater.from(context), this, true);
        viewBinding = durationBinding;
    }

    /** setRange under the name the cut screen calls. */
    public final void setupRange(long totalMs, long end, Function2 onRangeChanged, Function0 onRangeDone) {
        setRange(totalMs, end, onRangeChanged, onRangeDone);
    }

    /**
     * Shows the span 0..end of a video of totalMs. After each drag of a handle, onRangeChanged
     * gets the new start and end, then onRangeDone runs.
     */
    public final void setRange(long totalMs, long end, Function2 onRangeChanged, Function0 onRangeDone) {
        CutMusicSeekBar2 bar = durationBinding.seekBar;
        bar.totalDuration = totalMs;
        bar.leftTime = 0L;
        bar.rightTime = end;
        bar.invalidate();
        showSpan(0L, end);
        bar.setChangingStart(start -> {
            showSpan(start, bar.rightTime);
            return Unit.INSTANCE;
        });
        bar.setChangingEnd(newEnd -> {
            showSpan(bar.leftTime, newEnd);
            return Unit.INSTANCE;
        });
        bar.setChangeTimeRange((start, newEnd) -> {
            showSpan(start, newEnd);
            onRangeChanged.invoke(start, newEnd);
            onRangeDone.invoke();
            return Unit.INSTANCE;
        });
    }

    private void showSpan(long start, long end) {
        durationBinding.tvStart.setText(MiscUtils.formatDuration(start));
        durationBinding.tvCenter.setText(MiscUtils.formatDuration(end - start));
        durationBinding.tvEnd.setText(MiscUtils.formatDuration(end));
    }
}
