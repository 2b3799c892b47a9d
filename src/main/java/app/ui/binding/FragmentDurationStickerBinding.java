package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;

/**
 * The sticker time panel (layout fragment_duration_sticker): apply/cancel header, the time range
 * bar with its start and end labels, and the quick durations. DurationStickerFragment's inflater
 * looks the views up.
 */
public final class FragmentDurationStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CutMusicSeekBar2 durationSeekBar;
  public final ApplyCancelCardBinding headerEditTime;
  public final SelectTimeStickerView selectTimeStickerView;
  public final TextView tvTimeEnd;
  public final TextView tvTimeStart;

  public FragmentDurationStickerBinding(ConstraintLayout rootView, CutMusicSeekBar2 durationSeekBar,
      ApplyCancelCardBinding headerEditTime, SelectTimeStickerView selectTimeStickerView,
      TextView tvTimeEnd, TextView tvTimeStart) {
    this.rootView = rootView;
    this.durationSeekBar = durationSeekBar;
    this.headerEditTime = headerEditTime;
    this.selectTimeStickerView = selectTimeStickerView;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
