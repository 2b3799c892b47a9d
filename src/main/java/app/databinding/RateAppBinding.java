/*
 * Holds the rate dialog's root layout and three views, all passed in already found; getRoot hands
 * back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the rate dialog's app icon and its two buttons under a ConstraintLayout root
 * (dialog_rate_app_style_3).
 */
public final class RateAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconApp;

  public final TextView rateLater;

  public final TextView rateNow;

  /**
   * Stores the four views exactly as given, with no lookup or null check here.
   */
  public RateAppBinding(ConstraintLayout rootView, ImageView iconApp, TextView rateLater,
      TextView rateNow) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.rateLater = rateLater;
    this.rateNow = rateNow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
