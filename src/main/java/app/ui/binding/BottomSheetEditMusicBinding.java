/*
 * Holds the music trim sheet's views and builds them from bottom_sheet_edit_music. inflate
 * inflates without attaching, adds the root to parent only when asked, and then calls bind. bind
 * finds each child by id and throws on the first absent one. It wraps the pbLoading view in its
 * own SplittingBinding, so the loading overlay comes out as a nested binding rather than a plain
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;

/** bottom_sheet_edit_music, the slideshow's music trim sheet (written by hand). */
public final class BottomSheetEditMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivApply;

  public final ImageView ivClose;

  public final ImageView ivPlayPause;

  public final CutMusicSeekBar2 musicSeekBar;

  public final SplittingBinding pbLoading;

  public final TextView tvEndTime;

  public final TextView tvMusicName;

  public final TextView tvStartTime;

  public BottomSheetEditMusicBinding(ConstraintLayout rootView, ImageView ivApply, ImageView ivClose, ImageView ivPlayPause,
      CutMusicSeekBar2 musicSeekBar, SplittingBinding pbLoading, TextView tvEndTime, TextView tvMusicName, TextView tvStartTime) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivClose = ivClose;
    this.ivPlayPause = ivPlayPause;
    this.musicSeekBar = musicSeekBar;
    this.pbLoading = pbLoading;
    this.tvEndTime = tvEndTime;
    this.tvMusicName = tvMusicName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetEditMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards returns the sheet's own root either way.
    // Inflating with true would return parent instead, and bind would then look up ids under the
    // wrong root.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_music, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetEditMusicBinding bind(View rootView) {
    ImageView ivApply = ViewBindings.findChildViewById(rootView, R.id.ivApply);
    if (ivApply == null) throw missing(rootView, R.id.ivApply);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
    if (ivClose == null) throw missing(rootView, R.id.ivClose);
    ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, R.id.ivPlayPause);
    if (ivPlayPause == null) throw missing(rootView, R.id.ivPlayPause);
    CutMusicSeekBar2 musicSeekBar = ViewBindings.findChildViewById(rootView, R.id.musicSeekBar);
    if (musicSeekBar == null) throw missing(rootView, R.id.musicSeekBar);
    // This is kept as a plain View because it is the root of an included layout. Only its presence
    // is checked here.
    View pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
    if (pbLoading == null) throw missing(rootView, R.id.pbLoading);
    TextView tvEndTime = ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
    if (tvEndTime == null) throw missing(rootView, R.id.tvEndTime);
    TextView tvMusicName = ViewBindings.findChildViewById(rootView, R.id.tvMusicName);
    if (tvMusicName == null) throw missing(rootView, R.id.tvMusicName);
    TextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
    if (tvStartTime == null) throw missing(rootView, R.id.tvStartTime);
    // Checking the views inside the included layout is left to SplittingBinding.bind, which runs
    // only after every id in this method has been found.
    return new BottomSheetEditMusicBinding((ConstraintLayout) rootView, ivApply, ivClose, ivPlayPause, musicSeekBar,
        SplittingBinding.bind(pbLoading), tvEndTime, tvMusicName, tvStartTime);
  }

  /**
   * getResourceName gives the id's package:type/name text, so the message names the missing view
   * rather than a bare number.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
