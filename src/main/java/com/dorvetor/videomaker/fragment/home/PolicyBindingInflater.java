/*
 * Inflates the policy screen layout and wraps its views in a PolicyFragmentBinding; PolicyFragment
 * hands INFLATER to its base class as the Function3 that builds its binding. invoke takes an
 * inflater, a parent and an attach flag. It inflates without attaching, adds the view itself when
 * the flag is true, then looks up each required child in turn. The first missing child stops the
 * lookups with a NullPointerException naming that child's resource.
 */
package com.dorvetor.videomaker.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PolicyFragmentBinding;

public final class PolicyBindingInflater extends FunctionReferenceImpl implements Function3 {

  /**
   * Arity 3, owner PolicyFragmentBinding, and the name and JVM signature of its static inflate, as
   * a Kotlin function reference records them.
   */
  public static final PolicyBindingInflater INFLATER = new PolicyBindingInflater(3, PolicyFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentPolicyBinding;",0);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The arguments arrive untyped; the casts assume the order inflater, parent, attach flag.
    boolean booleanValue = ((Boolean) obj3).booleanValue();
    Intrinsics.checkNotNullParameter((LayoutInflater) obj, "p0");
    View inflate = ((LayoutInflater) obj).inflate(R.layout.fragment_policy, (ViewGroup) obj2, false);
    if (booleanValue) {
      ((ViewGroup) obj2).addView(inflate);
    }
    // i and i2 hold the id being looked up, so the exception names the first missing view. For
    // example, with ivBack and progressBar present but spaceTop absent, i2 is spaceTop's id when
    // the chain stops.
    int i = R.id.ivBack;
    AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ivBack);
    if (imageButton != null) {
      // The root must be a ConstraintLayout; it fills both the root slot and the container slot of
      // the binding.
      ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
      int i2 = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
      if (progressBar != null) {
        i2 = R.id.spaceTop;
        Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.spaceTop);
        if (space != null) {
          i2 = R.id.toolBar;
          // toolBar must exist, but it isn't stored in the binding.
          ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
          if (constraintLayout2 != null) {
            i2 = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
            if (webView != null) {
              return new PolicyFragmentBinding(constraintLayout, imageButton, constraintLayout, progressBar, space, webView);
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  public PolicyBindingInflater(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

}
