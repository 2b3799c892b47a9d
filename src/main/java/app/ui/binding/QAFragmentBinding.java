/*
 * Keeps the Q&A screen's back button, top spacer and two question views in final fields that are
 * set once. getRoot returns the LinearLayout at the top.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videomaker.ui.customview.TextQAView;

/**
 * fragment_qa: the Q&A screen; the root LinearLayout is also the insets container.
 */
public final class QAFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton ivBack;

  public final LinearLayout container;

  public final Space spaceTop;

  /**
   * Only these two TextQAView rows, tvQA1 and tvQA7, are held by this binding.
   */
  public final TextQAView tvQA1;

  public final TextQAView tvQA7;

  public QAFragmentBinding(LinearLayout rootView, AppCompatImageButton ivBack, LinearLayout container, Space spaceTop, TextQAView tvQA1, TextQAView tvQA7) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.spaceTop = spaceTop;
    this.tvQA1 = tvQA1;
    this.tvQA7 = tvQA7;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
