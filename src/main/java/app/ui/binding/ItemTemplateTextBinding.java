/*
 * Wraps one item_template_text cell: a template thumbnail and a selected mark, found under a
 * FrameLayout root. inflate inflates the layout and then calls bind, which throws on the first
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * One text template: its thumbnail and the mark of the selected one (layout item_template_text).
 */
public final class ItemTemplateTextBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, unlike the ConstraintLayout roots of the other item bindings.
   * bind's cast depends on that.
   */
  public final FrameLayout rootView;
  public final ImageView ivTemplate;
  public final ImageView ivSelected;

  public ItemTemplateTextBinding(FrameLayout rootView, ImageView ivTemplate, ImageView ivSelected) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
    this.ivSelected = ivSelected;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater gets the parent for layout params but never attaches. Attaching happens here when
   * the flag is true, which then needs a non-null parent.
   */
  public static ItemTemplateTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_text, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * ivTemplate is checked before ivSelected, so if both are missing only ivTemplate is named. A
   * root of another type fails at the FrameLayout cast.
   */
  public static ItemTemplateTextBinding bind(View rootView) {
    ImageView ivTemplate = ViewBindings.findChildViewById(rootView, R.id.ivTemplate);
    if (ivTemplate == null) throw missing(rootView, R.id.ivTemplate);
    ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.ivSelected);
    if (ivSelected == null) throw missing(rootView, R.id.ivSelected);
    return new ItemTemplateTextBinding((FrameLayout) rootView, ivTemplate, ivSelected);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
