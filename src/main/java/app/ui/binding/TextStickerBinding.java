/*
 * Finds the three views of the text template page under a given root and keeps them in final
 * fields. inflate builds the layout and passes its root to bind. bind looks up each child by id
 * and stops at the first absent one with a NullPointerException built by missing. Only when all
 * three exist is the root cast and the binding constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * The text template page: a no-template button, one tab per template group and the templates of the group shown (layout text_sticker).
 */
public final class TextStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivNone;
  public final LinearLayout linearMenuTemplate;
  public final RecyclerView rvTemplate;

  public TextStickerBinding(ConstraintLayout rootView, ImageView ivNone, LinearLayout linearMenuTemplate, RecyclerView rvTemplate) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.linearMenuTemplate = linearMenuTemplate;
    this.rvTemplate = rvTemplate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TextStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_sticker, parent, false);
    // A true flag with a null parent fails at addView; with false, the caller attaches the
    // returned root itself.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static TextStickerBinding bind(View rootView) {
    // Each lookup searches below rootView for the id and returns null when nothing matches, which
    // the same line then turns into an exception.
    ImageView ivNone = ViewBindings.findChildViewById(rootView, R.id.ivNone);
    if (ivNone == null) throw missing(rootView, R.id.ivNone);
    LinearLayout linearMenuTemplate = ViewBindings.findChildViewById(rootView, R.id.linearMenuTemplate);
    if (linearMenuTemplate == null) throw missing(rootView, R.id.linearMenuTemplate);
    RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, R.id.rvTemplate);
    if (rvTemplate == null) throw missing(rootView, R.id.rvTemplate);
    // A root that is not a ConstraintLayout fails here with a ClassCastException, after all three
    // lookups have passed.
    return new TextStickerBinding((ConstraintLayout) rootView, ivNone, linearMenuTemplate, rvTemplate);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
