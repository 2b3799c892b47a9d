/*
 * Wraps one item_selected_sticker entry: an add view, a text label, a sticker image and a border
 * view, found by id under a ConstraintLayout root. inflate builds the layout and binds it in one
 * step. bind checks each view in turn and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * One placed sticker or text in the tool's list (layout item_selected_sticker).
 */
public final class ItemSelectedStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final View viewAdd;
  public final TextView tvText;
  public final ImageView imgSticker;
  /**
   * Typed as a plain View, so callers can only change generic things such as its visibility
   * without casting.
   */
  public final View imgBorder;

  public ItemSelectedStickerBinding(ConstraintLayout rootView, View viewAdd, TextView tvText, ImageView imgSticker, View imgBorder) {
    this.rootView = rootView;
    this.viewAdd = viewAdd;
    this.tvText = tvText;
    this.imgSticker = imgSticker;
    this.imgBorder = imgBorder;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate here, so callers always pass a parent (which may be null)
   * and a flag. The row is added to the parent only after inflating, and only when the flag is
   * set.
   */
  public static ItemSelectedStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_sticker, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The order of checks decides which missing view gets reported: viewAdd first and imgBorder
   * last. The final cast requires the root to be a ConstraintLayout.
   */
  public static ItemSelectedStickerBinding bind(View rootView) {
    View viewAdd = ViewBindings.findChildViewById(rootView, R.id.viewAdd);
    if (viewAdd == null) throw missing(rootView, R.id.viewAdd);
    TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
    if (tvText == null) throw missing(rootView, R.id.tvText);
    ImageView imgSticker = ViewBindings.findChildViewById(rootView, R.id.imgSticker);
    if (imgSticker == null) throw missing(rootView, R.id.imgSticker);
    View imgBorder = ViewBindings.findChildViewById(rootView, R.id.imgBorder);
    if (imgBorder == null) throw missing(rootView, R.id.imgBorder);
    return new ItemSelectedStickerBinding((ConstraintLayout) rootView, viewAdd, tvText, imgSticker, imgBorder);
  }

  /**
   * The exception is returned for bind to throw. Its text ends with the resource name of the
   * missing id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
