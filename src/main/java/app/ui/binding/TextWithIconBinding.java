/*
 * Holds the row's title and content texts, its icon, a warning image and a bottom line in final
 * fields that the constructor fills once. getRoot returns the ConstraintLayout at the top.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * text_with_icon_view_2: the row of TextWithIconView2.
 */
public final class TextWithIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View calls such as visibility changes apply to it
   * without a cast.
   */
  public final View bottomLine;

  public final AppCompatImageView imageIcon;

  public final ImageView imgWarningUpdate;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  public TextWithIconBinding(ConstraintLayout rootView, View bottomLine, AppCompatImageView imageIcon, ImageView imgWarningUpdate, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageIcon = imageIcon;
    this.imgWarningUpdate = imgWarningUpdate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
