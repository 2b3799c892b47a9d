package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videomaker.customview.NonSwipeViewPager;

/**
 * fragment_text_color: a row of four tab buttons over the pager of text style pages.
 * TextColorBindingFactory looks the views up.
 */
public final class FragmentTextColorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnBackground;

  public final TextView btnBorder;

  public final TextView btnShadow;

  public final TextView btnText;

  public final NonSwipeViewPager textViewPager;

  /** The pager under the name the tab click listener reads it by. */
  public final NonSwipeViewPager viewPager;

  public FragmentTextColorBinding(LinearLayout rootView, TextView btnBackground,
      TextView btnBorder, TextView btnShadow, TextView btnText, NonSwipeViewPager textViewPager) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnBorder = btnBorder;
    this.btnShadow = btnShadow;
    this.btnText = btnText;
    this.textViewPager = textViewPager;
    this.viewPager = textViewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
