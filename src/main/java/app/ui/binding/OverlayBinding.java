package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * My Studio screen (activity_my_studio): toolbar with Select, the two tabs, the pager and the dimming overlay shown under a popup.
 */
public final class OverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainerView;

  public final TabTextsBinding tabTexts;

  public final Toolbar toolbar;

  public final TextView tvSelect;

  public final View viewOverlay;

  public final ViewPager viewPagerMyAlbum;

  /** viewPagerMyAlbum under the name the studio's click and page handlers use. */
  public final ViewPager viewPager;

  public OverlayBinding(ConstraintLayout rootView, FrameLayout adContainerView, TabTextsBinding tabTexts, Toolbar toolbar, TextView tvSelect, View viewOverlay, ViewPager viewPagerMyAlbum) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.tabTexts = tabTexts;
    this.toolbar = toolbar;
    this.tvSelect = tvSelect;
    this.viewOverlay = viewOverlay;
    this.viewPagerMyAlbum = viewPagerMyAlbum;
    this.viewPager = viewPagerMyAlbum;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
