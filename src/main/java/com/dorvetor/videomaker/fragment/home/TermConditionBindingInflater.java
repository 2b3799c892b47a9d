/*
 * Inflates the terms screen layout into a TermConditionFragmentBinding; TermConditionFragment
 * passes INFLATER to its base class. invoke inflates unattached, adds the view to the parent when
 * the attach flag is true, and then checks each required child in a fixed order. The first absent
 * child stops the chain with a NullPointerException that names its resource. Several children are
 * required but left out of the binding.
 */
package com.dorvetor.videomaker.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TermConditionFragmentBinding;

public final class TermConditionBindingInflater extends FunctionReferenceImpl implements Function3 {

  /**
   * Arity 3 plus the owner class, name and JVM signature of TermConditionFragmentBinding's static
   * inflate, as a function reference stores them.
   */
  public static final TermConditionBindingInflater INFLATER = new TermConditionBindingInflater(3, TermConditionFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentTermConditionBinding;",0);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    boolean booleanValue = ((Boolean) obj3).booleanValue();
    Intrinsics.checkNotNullParameter((LayoutInflater) obj, "p0");
    View inflate = ((LayoutInflater) obj).inflate(R.layout.fragment_term_condition, (ViewGroup) obj2, false);
    if (booleanValue) {
      ((ViewGroup) obj2).addView(inflate);
    }
    // i is ivBack's id and i2 tracks every later lookup, so the thrown message names the first
    // view missing; if tvTerms4 alone were absent, i2 would hold tvTerms4's id.
    int i = R.id.ivBack;
    AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ivBack);
    if (imageButton != null) {
      int i2 = R.id.spaceTop;
      Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.spaceTop);
      if (space != null) {
        // The root is cast to LinearLayout only after spaceTop is found, and it fills both the
        // root and container slots.
        LinearLayout linearLayout = (LinearLayout) inflate;
        i2 = R.id.toolBar;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar)) != null) {
          i2 = R.id.tvTerms1;
          AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms1);
          if (textView != null) {
            i2 = R.id.tvTerms2;
            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms2);
            if (textView2 != null) {
              i2 = R.id.tvTerms3;
              // tvTerms3 through tvTerms6 must be present but are only checked; the fragment sets
              // text on tvTerms1, tvTerms2 and tvTermsName alone.
              if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms3)) != null) {
                i2 = R.id.tvTerms4;
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms4)) != null) {
                  i2 = R.id.tvTerms5;
                  if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms5)) != null) {
                    i2 = R.id.tvTerms6;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTerms6)) != null) {
                      i2 = R.id.tvTermsName;
                      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTermsName);
                      if (textView3 != null) {
                        // Argument order: root, ivBack, spaceTop, container (the root again),
                        // tvTerms1, tvTerms2, tvTermsName.
                        return new TermConditionFragmentBinding(linearLayout, imageButton, space, linearLayout, textView, textView2, textView3);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  public TermConditionBindingInflater(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

}
