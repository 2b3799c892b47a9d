/*
 * Groups the policy page's views into final fields that the constructor sets once: the back
 * button, top spacer, progress bar and WebView. getRoot hands back the ConstraintLayout at the
 * top.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_policy: the privacy policy page; the root is also the insets container.
 */
public final class PolicyFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton ivBack;

  /**
   * Held as its own field beside rootView; the constructor does not check whether the two
   * arguments are the same view.
   */
  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final Space spaceTop;

  public final WebView webView;

  public PolicyFragmentBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, ConstraintLayout container, ProgressBar progressBar, Space spaceTop, WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.progressBar = progressBar;
    this.spaceTop = spaceTop;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
