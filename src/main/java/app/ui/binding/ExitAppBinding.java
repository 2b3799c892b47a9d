package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the exit dialog's native ad container under a ConstraintLayout root (dialog_exit_app).
 */
public final class ExitAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout nativeAds;

  public ExitAppBinding(ConstraintLayout rootView, FrameLayout nativeAds) {
    this.rootView = rootView;
    this.nativeAds = nativeAds;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
