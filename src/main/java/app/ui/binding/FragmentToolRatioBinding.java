/*
 * Holds fragment_tool_ratio's ConstraintLayout root and ten children: five CardViews (cardView1 to
 * cardView5) and five ImageViews (imgBorder1 to imgBorder5). The number in each name is the only
 * link between a card and an image; the class itself never pairs them. inflate, in either form,
 * creates the tree and calls bind. bind looks up all ten ids and returns a binding only if every
 * one is present, and otherwise throws a NullPointerException with the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/** fragment_tool_ratio (written by hand: nothing generates view bindings in this build). */
public final class FragmentToolRatioBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView1;

  public final CardView cardView2;

  public final CardView cardView3;

  public final CardView cardView4;

  public final CardView cardView5;

  public final ImageView imgBorder1;

  public final ImageView imgBorder2;

  public final ImageView imgBorder3;

  public final ImageView imgBorder4;

  public final ImageView imgBorder5;

  /**
   * Arguments are positional and share types in runs of five, so swapping two cards or two borders
   * at a call site compiles without complaint; bind passes them in numeric order.
   */
  public FragmentToolRatioBinding(ConstraintLayout rootView, CardView cardView1, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5, ImageView imgBorder1, ImageView imgBorder2, ImageView imgBorder3, ImageView imgBorder4, ImageView imgBorder5) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.imgBorder1 = imgBorder1;
    this.imgBorder2 = imgBorder2;
    this.imgBorder3 = imgBorder3;
    this.imgBorder4 = imgBorder4;
    this.imgBorder5 = imgBorder5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and attachToParent false, so the returned root is detached and its
   * layout_ attributes are not resolved against a container.
   */
  public static FragmentToolRatioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentToolRatioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentToolRatioBinding bind(View rootView) {
    // All five cards are checked before any border, so when cardView3 and imgBorder1 are both
    // missing, the message names cardView3.
    CardView cardView1 = ViewBindings.findChildViewById(rootView, R.id.cardView1);
    if (cardView1 == null) throw missing(rootView, R.id.cardView1);
    CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
    if (cardView2 == null) throw missing(rootView, R.id.cardView2);
    CardView cardView3 = ViewBindings.findChildViewById(rootView, R.id.cardView3);
    if (cardView3 == null) throw missing(rootView, R.id.cardView3);
    CardView cardView4 = ViewBindings.findChildViewById(rootView, R.id.cardView4);
    if (cardView4 == null) throw missing(rootView, R.id.cardView4);
    CardView cardView5 = ViewBindings.findChildViewById(rootView, R.id.cardView5);
    if (cardView5 == null) throw missing(rootView, R.id.cardView5);
    ImageView imgBorder1 = ViewBindings.findChildViewById(rootView, R.id.imgBorder1);
    if (imgBorder1 == null) throw missing(rootView, R.id.imgBorder1);
    ImageView imgBorder2 = ViewBindings.findChildViewById(rootView, R.id.imgBorder2);
    if (imgBorder2 == null) throw missing(rootView, R.id.imgBorder2);
    ImageView imgBorder3 = ViewBindings.findChildViewById(rootView, R.id.imgBorder3);
    if (imgBorder3 == null) throw missing(rootView, R.id.imgBorder3);
    ImageView imgBorder4 = ViewBindings.findChildViewById(rootView, R.id.imgBorder4);
    if (imgBorder4 == null) throw missing(rootView, R.id.imgBorder4);
    ImageView imgBorder5 = ViewBindings.findChildViewById(rootView, R.id.imgBorder5);
    if (imgBorder5 == null) throw missing(rootView, R.id.imgBorder5);
    // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException even
    // when all ten children exist.
    return new FragmentToolRatioBinding((ConstraintLayout) rootView, cardView1, cardView2, cardView3, cardView4, cardView5, imgBorder1, imgBorder2, imgBorder3, imgBorder4, imgBorder5);
  }

  /**
   * Builds but does not throw the exception, so each check in bind can end in throw.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
