/*
 * Holds the terms screen's back button, top spacer, container and three text views in final fields
 * that the constructor sets once. getRoot returns the top LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_term_condition: the terms screen; the root is also the insets container.
 */
public final class TermConditionFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton ivBack;

  public final Space spaceTop;

  /**
   * Stored apart from rootView, although the constructor does not check whether the two arguments
   * are one view.
   */
  public final LinearLayout container;

  /**
   * tvTerms1, tvTerms2 and tvTermsName are AppCompatTextView, so they accept the same text calls
   * as a plain TextView.
   */
  public final AppCompatTextView tvTerms1;

  public final AppCompatTextView tvTerms2;

  public final AppCompatTextView tvTermsName;

  public TermConditionFragmentBinding(LinearLayout rootView, AppCompatImageButton ivBack, Space spaceTop, LinearLayout container, AppCompatTextView tvTerms1, AppCompatTextView tvTerms2, AppCompatTextView tvTermsName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spaceTop = spaceTop;
    this.container = container;
    this.tvTerms1 = tvTerms1;
    this.tvTerms2 = tvTerms2;
    this.tvTermsName = tvTermsName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
