/*
 * Binds fragment_tool_sticker's ConstraintLayout root to a RecyclerView, a TextView and a view
 * typed only as View. inflate builds the tree and calls bind. bind requires all three children,
 * checks them in field order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * The slideshow's sticker tool page: the placed stickers, an empty-state text and the add button (layout fragment_tool_sticker).
 */
public final class FragmentToolStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView stickerRV;
  public final TextView tvTextEmpty;
  /**
   * Declared as plain View, so any view class carrying the viewAdd id satisfies bind, and only
   * View methods are available without a cast.
   */
  public final View viewAdd;

  public FragmentToolStickerBinding(ConstraintLayout rootView, RecyclerView stickerRV, TextView tvTextEmpty, View viewAdd) {
    this.rootView = rootView;
    this.stickerRV = stickerRV;
    this.tvTextEmpty = tvTextEmpty;
    this.viewAdd = viewAdd;
  }

  /**
   * Returns the root typed as View, so callers need a cast for ConstraintLayout-specific calls.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only by the explicit addView, so parent must be non-null when
   * attachToParent is true.
   */
  public static FragmentToolStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_sticker, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentToolStickerBinding bind(View rootView) {
    RecyclerView stickerRV = ViewBindings.findChildViewById(rootView, R.id.stickerRV);
    if (stickerRV == null) throw missing(rootView, R.id.stickerRV);
    TextView tvTextEmpty = ViewBindings.findChildViewById(rootView, R.id.tvTextEmpty);
    if (tvTextEmpty == null) throw missing(rootView, R.id.tvTextEmpty);
    View viewAdd = ViewBindings.findChildViewById(rootView, R.id.viewAdd);
    if (viewAdd == null) throw missing(rootView, R.id.viewAdd);
    return new FragmentToolStickerBinding((ConstraintLayout) rootView, stickerRV, tvTextEmpty, viewAdd);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
