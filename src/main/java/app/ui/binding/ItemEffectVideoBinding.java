/*
 * Inflates one effect thumbnail row and binds its border image, effect image and number label. The
 * three-argument inflate calls the RecyclerView form, which inflates without attaching, looks up
 * the three views in order and throws with the name of the first one absent. The wrapper then adds
 * the row to parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEffectVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView border;

  public final ImageView effect;

  public final TextView number;

  public ItemEffectVideoBinding(ConstraintLayout rootView, ImageView border,
      ImageView effect, TextView number) {
    this.rootView = rootView;
    this.border = border;
    this.effect = effect;
    this.number = number;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The three-argument form the list adapters call; the row is added to parent only when
   * attachToParent is true.
   */
  public static ItemEffectVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be a RecyclerView or null, because any other ViewGroup makes this cast throw
    // ClassCastException before anything is inflated.
    ItemEffectVideoBinding binding = inflate(inflater, (RecyclerView) parent);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so passing true needs a real
      // parent.
      parent.addView(binding.rootView);
    }
    return binding;
  }

  public static ItemEffectVideoBinding inflate(LayoutInflater inflater,
      RecyclerView parent) {
    // Inflated without attaching, so parent only supplies layout params and the row stays detached
    // until something adds it.
    View view = inflater.inflate(R.layout.item_effect_video, parent, false);
    ConstraintLayout layout = (ConstraintLayout) view;
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = R.id.imgBorder;
      ImageView border = (ImageView) ViewBindings.findChildViewById(view, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.imgEffect;
      ImageView effect = (ImageView) ViewBindings.findChildViewById(view, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView number = (TextView) ViewBindings.findChildViewById(view, id);
      if (number == null) {
        break missingId;
      }

      return new ItemEffectVideoBinding(layout, border, effect, number);
    }
    // Reached only through a break, so id always names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
