/*
 * Inflates the Q&A screen layout into a QAFragmentBinding for QAFragment's base class, which calls
 * INFLATER with an inflater, a parent and an attach flag. The layout is inflated unattached and
 * added to the parent only when the flag is true. The required children are then found one by one,
 * and the first missing one raises a NullPointerException carrying its resource name.
 */
package com.dorvetor.videomaker.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.TextQAView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.QAFragmentBinding;

public final class QABindingInflater extends FunctionReferenceImpl implements Function3 {

  /**
   * Records arity 3 and QAFragmentBinding's static inflate name and JVM signature, as a Kotlin
   * function reference does.
   */
  public static final QABindingInflater INFLATER = new QABindingInflater(3, QAFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentQaBinding;",0);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    boolean booleanValue = ((Boolean) obj3).booleanValue();
    Intrinsics.checkNotNullParameter((LayoutInflater) obj, "p0");
    View inflate = ((LayoutInflater) obj).inflate(R.layout.fragment_qa, (ViewGroup) obj2, false);
    if (booleanValue) {
      ((ViewGroup) obj2).addView(inflate);
    }
    // The id of the current lookup is kept in i or i2 so the error names the failing view; if
    // toolBar is absent, for example, i2 holds toolBar's id.
    int i = R.id.ivBack;
    AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ivBack);
    if (imageButton != null) {
      // The root must be a LinearLayout, and it serves as both root and container in the binding.
      LinearLayout linearLayout = (LinearLayout) inflate;
      int i2 = R.id.spaceTop;
      Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.spaceTop);
      if (space != null) {
        i2 = R.id.toolBar;
        // toolBar is required but only checked, not kept.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar)) != null) {
          i2 = R.id.tvQA1;
          TextQAView textQAView = (TextQAView) ViewBindings.findChildViewById(inflate, R.id.tvQA1);
          if (textQAView != null) {
            i2 = R.id.tvQA7;
            TextQAView textQAView2 = (TextQAView) ViewBindings.findChildViewById(inflate, R.id.tvQA7);
            if (textQAView2 != null) {
              // Only the two Q&A views tvQA1 and tvQA7 are stored; any other items in the layout
              // get no field.
              return new QAFragmentBinding(linearLayout, imageButton, linearLayout, space, textQAView, textQAView2);
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  public QABindingInflater(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

}
