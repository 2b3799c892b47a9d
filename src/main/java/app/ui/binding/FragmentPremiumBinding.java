/*
 * Holds the views of fragment_premium: an AppCompatImageButton, a Space, a custom
 * TextWithIconView2 and two text views under a ConstraintLayout root. inflate creates the tree,
 * adds it to the parent when asked, and calls bind. bind looks up the five children by id in field
 * order. It throws a NullPointerException with the id's resource name as soon as one is missing,
 * and otherwise passes them all to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.TextWithIconView2;

/**
 * fragment_premium: the purchase screen.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton ivBack;

  public final Space spaceTop;

  public final TextWithIconView2 tvFreeTry;

  public final AppCompatTextView tvNote;

  public final TextView tvOneTimePurchase;

  public FragmentPremiumBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, Space spaceTop, TextWithIconView2 tvFreeTry, AppCompatTextView tvNote, TextView tvOneTimePurchase) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spaceTop = spaceTop;
    this.tvFreeTry = tvFreeTry;
    this.tvNote = tvNote;
    this.tvOneTimePurchase = tvOneTimePurchase;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root pick up layout params from that
    // parent; the explicit addView that follows is what attaches it.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPremiumBinding bind(View rootView) {
    // id is reused for every lookup, so each failure message is built from the id just searched;
    // the five throw statements differ only in the value id holds.
    int id = R.id.ivBack;
    AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.spaceTop;
    Space spaceTop = ViewBindings.findChildViewById(rootView, id);
    if (spaceTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvFreeTry;
    // The lookup is generic over the field type. A view with this id whose class is not
    // TextWithIconView2 fails here with ClassCastException rather than with the missing-view
    // message.
    TextWithIconView2 tvFreeTry = ViewBindings.findChildViewById(rootView, id);
    if (tvFreeTry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvNote;
    AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
    if (tvNote == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tvOneTimePurchase;
    TextView tvOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
    if (tvOneTimePurchase == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentPremiumBinding((ConstraintLayout) rootView, ivBack, spaceTop, tvFreeTry, tvNote, tvOneTimePurchase);
  }
}
