/*
 * Holds the custom effect panel's three lists, the apply button and the selected-count text, under
 * a LinearLayout root. inflate inflates detached, attaches to parent only on request, and binds.
 * bind looks up each child by id in field order and throws for the first absent one. categoryRV is
 * also stored as rvCategory from the same lookup, so both names reach one RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

/**
 * fragment_custom_anim_effect: the custom effect panel, with the selected effects, the categories
 * and the effects of one category (written by hand: nothing generates view bindings in this
 * build). rvCategory is the name MusicEventHandler uses for categoryRV.
 */
public final class CustomAnimEffectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView categoryRV;

  public final RecyclerView rvCategory;

  public final ImageView ivApply;

  public final RecyclerView rvEffect;

  public final RecyclerView rvSelected;

  public final TextView tvSelected;

  public CustomAnimEffectBinding(LinearLayout rootView, RecyclerView categoryRV, ImageView ivApply, RecyclerView rvEffect, RecyclerView rvSelected, TextView tvSelected) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    // Set from the same argument as categoryRV; rvCategory has no id and no lookup of its own in
    // bind.
    this.rvCategory = categoryRV;
    this.ivApply = ivApply;
    this.rvEffect = rvEffect;
    this.rvSelected = rvSelected;
    this.tvSelected = tvSelected;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomAnimEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the panel's own root; inflating attached would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_custom_anim_effect, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomAnimEffectBinding bind(View rootView) {
    RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, R.id.categoryRV);
    if (categoryRV == null) throw missing(rootView, R.id.categoryRV);
    ImageView ivApply = ViewBindings.findChildViewById(rootView, R.id.ivApply);
    if (ivApply == null) throw missing(rootView, R.id.ivApply);
    RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, R.id.rvEffect);
    if (rvEffect == null) throw missing(rootView, R.id.rvEffect);
    RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, R.id.rvSelected);
    if (rvSelected == null) throw missing(rootView, R.id.rvSelected);
    TextView tvSelected = ViewBindings.findChildViewById(rootView, R.id.tvSelected);
    if (tvSelected == null) throw missing(rootView, R.id.tvSelected);
    // The cast requires the layout's root to be a LinearLayout.
    return new CustomAnimEffectBinding((LinearLayout) rootView, categoryRV, ivApply, rvEffect, rvSelected, tvSelected);
  }

  private static NullPointerException missing(View rootView, int id) {
    // The message matches the other bindings: the fixed text followed by the id's
    // package:type/name.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
