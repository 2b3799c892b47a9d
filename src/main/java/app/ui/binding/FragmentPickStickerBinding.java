/*
 * Gives typed access to fragment_pick_sticker's ConstraintLayout root, its RecyclerView, its
 * ImageView and its ViewPager. inflate creates the tree without letting the inflater attach it,
 * optionally adds it to the parent itself, and then calls bind. bind resolves the three children
 * by id and fails fast with a NullPointerException when any of them is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * The sticker picker: the category row, a done button and one page of stickers per category (layout fragment_pick_sticker).
 */
public final class FragmentPickStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView categoryRV;
  public final ImageView imgDone;
  public final ViewPager stickerPager;

  public FragmentPickStickerBinding(ConstraintLayout rootView, RecyclerView categoryRV, ImageView imgDone, ViewPager stickerPager) {
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.imgDone = imgDone;
    this.stickerPager = stickerPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply
   * the parent.
   */
  public static FragmentPickStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_sticker, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPickStickerBinding bind(View rootView) {
    // Checks run categoryRV, imgDone, stickerPager in that order, and the first missing one is the
    // one named in the exception.
    RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, R.id.categoryRV);
    if (categoryRV == null) throw missing(rootView, R.id.categoryRV);
    ImageView imgDone = ViewBindings.findChildViewById(rootView, R.id.imgDone);
    if (imgDone == null) throw missing(rootView, R.id.imgDone);
    ViewPager stickerPager = ViewBindings.findChildViewById(rootView, R.id.stickerPager);
    if (stickerPager == null) throw missing(rootView, R.id.stickerPager);
    return new FragmentPickStickerBinding((ConstraintLayout) rootView, categoryRV, imgDone, stickerPager);
  }

  /**
   * Builds the exception without throwing it, so each caller writes throw itself and the compiler
   * sees that bind ends there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
