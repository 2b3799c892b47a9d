/*
 * Carries the views of one question row in final fields that the constructor fills once from its
 * arguments. These are a title, an extend image, four numbered texts and eight numbered images.
 * getRoot returns the ConstraintLayout the row is built on.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * text_qa_view: one question of TextQAView, its answers and their images.
 */
public final class TextQAViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * imageExtend is the one image without a number; the other eight come in numbered pairs.
   */
  public final AppCompatImageView imageExtend;

  /**
   * Images come in pairs that share an index, from imageQA1 with imageQA11 up to imageQA4 with
   * imageQA41, four pairs in all.
   */
  public final AppCompatImageView imageQA1;

  public final AppCompatImageView imageQA11;

  public final AppCompatImageView imageQA2;

  public final AppCompatImageView imageQA21;

  public final AppCompatImageView imageQA3;

  public final AppCompatImageView imageQA31;

  public final AppCompatImageView imageQA4;

  public final AppCompatImageView imageQA41;

  /**
   * The four tvQAExtend fields are numbered 1 to 4, matching the image pairs by index.
   */
  public final AppCompatTextView tvQAExtend1;

  public final AppCompatTextView tvQAExtend2;

  public final AppCompatTextView tvQAExtend3;

  public final AppCompatTextView tvQAExtend4;

  public final AppCompatTextView tvQATitle;

  /**
   * Takes fifteen arguments in the order the fields are declared; swapping two same-typed images
   * would still compile, so argument order must be kept by hand.
   */
  public TextQAViewBinding(ConstraintLayout rootView, AppCompatImageView imageExtend, AppCompatImageView imageQA1, AppCompatImageView imageQA11, AppCompatImageView imageQA2, AppCompatImageView imageQA21, AppCompatImageView imageQA3, AppCompatImageView imageQA31, AppCompatImageView imageQA4, AppCompatImageView imageQA41, AppCompatTextView tvQAExtend1, AppCompatTextView tvQAExtend2, AppCompatTextView tvQAExtend3, AppCompatTextView tvQAExtend4, AppCompatTextView tvQATitle) {
    this.rootView = rootView;
    this.imageExtend = imageExtend;
    this.imageQA1 = imageQA1;
    this.imageQA11 = imageQA11;
    this.imageQA2 = imageQA2;
    this.imageQA21 = imageQA21;
    this.imageQA3 = imageQA3;
    this.imageQA31 = imageQA31;
    this.imageQA4 = imageQA4;
    this.imageQA41 = imageQA41;
    this.tvQAExtend1 = tvQAExtend1;
    this.tvQAExtend2 = tvQAExtend2;
    this.tvQAExtend3 = tvQAExtend3;
    this.tvQAExtend4 = tvQAExtend4;
    this.tvQATitle = tvQATitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
