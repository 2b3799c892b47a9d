/*
 * Groups the header's views (an EditText, a nested ConstraintLayout, an ImageView, two
 * AppCompatImageButtons and a TextView) with their ConstraintLayout root. There is no inflate or
 * bind here, so nothing checks the views; the caller must pass each one already found in the same
 * tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The music picker's header (include @id/header of activity_music): title, search box and buttons. Built by MusicActivity.createBinding.
 */
public final class HeaderSearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText edtSearch;

  public final ConstraintLayout groupSearch;

  public final ImageView imgClear;

  public final AppCompatImageButton ivCancel;

  public final AppCompatImageButton ivSearch;

  public final TextView tvTitle;

  /**
   * Arguments are stored as given with no null checks, so a null passed here shows up only when
   * that field is used.
   */
  public HeaderSearchBinding(ConstraintLayout rootView, EditText edtSearch, ConstraintLayout groupSearch, ImageView imgClear, AppCompatImageButton ivCancel, AppCompatImageButton ivSearch, TextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.groupSearch = groupSearch;
    this.imgClear = imgClear;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

