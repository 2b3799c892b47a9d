/*
 * Binds the cut range view: its seek bar and three labels. bind checks each child inside a
 * labelled block and breaks out on the first one missing, so the code after the block can name it.
 * The root is a LinearLayout, which getRoot returns with its concrete type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;

/**
 * view_cut_range: the cut range bar (two handles) with the span's start, length and end.
 */
public final class ViewCutRangeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CutMusicSeekBar2 seekBar;

  public final TextView tvCenter;

  public final TextView tvEnd;

  public final TextView tvStart;

  public ViewCutRangeBinding(LinearLayout rootView, CutMusicSeekBar2 seekBar, TextView tvCenter, TextView tvEnd, TextView tvStart) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCenter = tvCenter;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the returned root itself.
   */
  public static ViewCutRangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView, so it needs a non-null parent; with false, parent
   * may be null.
   */
  public static ViewCutRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cut_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCutRangeBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so when a check breaks out, the id of that absent view is
    // what remains for the message below.
    missingId: {
      id = R.id.seekBar;
      CutMusicSeekBar2 seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }
      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }
      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new ViewCutRangeBinding((LinearLayout) rootView, seekBar, tvCenter, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
