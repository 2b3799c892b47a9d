/*
 * Inflates a category row whose root is itself a TextView, and stores that one view as both
 * rootView and text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videomaker.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryEffectBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  public ItemCategoryEffectBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCategoryEffectBinding inflate(LayoutInflater inflater,
      RecyclerView parent) {
    View view = inflater.inflate(R.layout.item_category_effect, parent, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The cast expects the layout's root element to be a TextView, so any other root type fails
    // here with ClassCastException.
    TextView text = (TextView) view;
    return new ItemCategoryEffectBinding(text, text);
  }
}
