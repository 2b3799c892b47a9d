/*
 * Binds one font row. bind finds its sample TextView and throws a NullPointerException naming the
 * id when it is absent.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * One font of the font page, its sample text drawn in that font (layout item_fonts).
 */
public final class ItemFontsBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final TextView fontsPickerView;

  public ItemFontsBinding(FrameLayout rootView, TextView fontsPickerView) {
    this.rootView = rootView;
    this.fontsPickerView = fontsPickerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params during inflation. It must be non-null when attachToParent
   * is true, since addView is then called on it.
   */
  public static ItemFontsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fonts, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemFontsBinding bind(View rootView) {
    TextView fontsPickerView = ViewBindings.findChildViewById(rootView, R.id.fontsPickerView);
    if (fontsPickerView == null) throw missing(rootView, R.id.fontsPickerView);
    // The cast requires the row's root to be a FrameLayout.
    return new ItemFontsBinding((FrameLayout) rootView, fontsPickerView);
  }

  /**
   * concat joins the fixed prefix with the id's full resource name, for example
   * package:id/fontsPickerView.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
