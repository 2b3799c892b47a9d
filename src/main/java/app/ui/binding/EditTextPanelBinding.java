/*
 * Binds the text editor panel's views from the edit_text_panel layout. inflate creates the layout
 * detached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * twelve required views by id in declaration order and constructs the holder; the first absent id
 * ends binding with a NullPointerException naming it. Unlike the screen bindings alongside it,
 * this class has no one-argument inflate, so callers always supply the parent and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.ui.customview.TabImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * The text editor panel: the style tabs (keyboard, font, colour, template, adjust, animation), apply and cancel, the time range of the text and the pager of style pages (layout edit_text_panel).
 */
public final class EditTextPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /**
   * The six style tabs, each a TabImageButton found by its own id.
   */
  public final TabImageButton btnTextKeyboard;
  public final TabImageButton btnTextFont;
  public final TabImageButton btnTextColor;
  public final TabImageButton btnStickerText;
  public final TabImageButton btnAdjust;
  public final TabImageButton btnTextAnimation;
  public final ImageView btnApply;
  public final ImageView btnCancel;
  /**
   * Typed as CutMusicSeekBar2, so the layout must use that class under this id, or the lookup's
   * assignment throws ClassCastException.
   */
  public final CutMusicSeekBar2 durationSeekBar;
  public final TextView tvTimeStart;
  public final TextView tvTimeEnd;
  /**
   * A ViewPager from androidx.viewpager, not ViewPager2, so its adapter must be a PagerAdapter.
   */
  public final ViewPager viewPager;

  /**
   * Stores references only, in argument order, with no lookup or check.
   */
  public EditTextPanelBinding(ConstraintLayout rootView, TabImageButton btnTextKeyboard, TabImageButton btnTextFont, TabImageButton btnTextColor, TabImageButton btnStickerText, TabImageButton btnAdjust, TabImageButton btnTextAnimation, ImageView btnApply, ImageView btnCancel, CutMusicSeekBar2 durationSeekBar, TextView tvTimeStart, TextView tvTimeEnd, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnTextKeyboard = btnTextKeyboard;
    this.btnTextFont = btnTextFont;
    this.btnTextColor = btnTextColor;
    this.btnStickerText = btnStickerText;
    this.btnAdjust = btnAdjust;
    this.btnTextAnimation = btnTextAnimation;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.durationSeekBar = durationSeekBar;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeEnd = tvTimeEnd;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; the root is added by hand when attachToParent is true, and parent
   * must then be non-null.
   */
  public static EditTextPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_panel, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Every lookup is followed by its own check, so a layout missing several views reports only the
   * first in this order; for example, btnTextFont is reported before durationSeekBar.
   */
  public static EditTextPanelBinding bind(View rootView) {
    TabImageButton btnTextKeyboard = ViewBindings.findChildViewById(rootView, R.id.btnTextKeyboard);
    if (btnTextKeyboard == null) throw missing(rootView, R.id.btnTextKeyboard);
    TabImageButton btnTextFont = ViewBindings.findChildViewById(rootView, R.id.btnTextFont);
    if (btnTextFont == null) throw missing(rootView, R.id.btnTextFont);
    TabImageButton btnTextColor = ViewBindings.findChildViewById(rootView, R.id.btnTextColor);
    if (btnTextColor == null) throw missing(rootView, R.id.btnTextColor);
    TabImageButton btnStickerText = ViewBindings.findChildViewById(rootView, R.id.btnStickerText);
    if (btnStickerText == null) throw missing(rootView, R.id.btnStickerText);
    TabImageButton btnAdjust = ViewBindings.findChildViewById(rootView, R.id.btnAdjust);
    if (btnAdjust == null) throw missing(rootView, R.id.btnAdjust);
    TabImageButton btnTextAnimation = ViewBindings.findChildViewById(rootView, R.id.btnTextAnimation);
    if (btnTextAnimation == null) throw missing(rootView, R.id.btnTextAnimation);
    ImageView btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
    if (btnApply == null) throw missing(rootView, R.id.btnApply);
    ImageView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
    if (btnCancel == null) throw missing(rootView, R.id.btnCancel);
    CutMusicSeekBar2 durationSeekBar = ViewBindings.findChildViewById(rootView, R.id.durationSeekBar);
    if (durationSeekBar == null) throw missing(rootView, R.id.durationSeekBar);
    TextView tvTimeStart = ViewBindings.findChildViewById(rootView, R.id.tvTimeStart);
    if (tvTimeStart == null) throw missing(rootView, R.id.tvTimeStart);
    TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, R.id.tvTimeEnd);
    if (tvTimeEnd == null) throw missing(rootView, R.id.tvTimeEnd);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) throw missing(rootView, R.id.viewPager);
    // The root must be a ConstraintLayout or this cast throws.
    return new EditTextPanelBinding((ConstraintLayout) rootView, btnTextKeyboard, btnTextFont, btnTextColor, btnStickerText, btnAdjust, btnTextAnimation, btnApply, btnCancel, durationSeekBar, tvTimeStart, tvTimeEnd, viewPager);
  }

  /**
   * Builds, without throwing, a NullPointerException whose message ends in the id's resource name,
   * in the package:type/name form that getResourceName returns.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
