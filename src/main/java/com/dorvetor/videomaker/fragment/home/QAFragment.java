/*
 * Shows a static Q&A screen built by QABindingInflater, with a back button handled by
 * QAFragmentClickHandler through a debounced listener. initViews attaches the insets listener to
 * the container and turns off light status bars on the host window. It then fills the extended
 * text of two entries from string resources.
 */
package com.dorvetor.videomaker.fragment.home;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dorvetor.videomaker.R;

import app.media.ViewExtensionsKt;

import insets.QAInsetsListener;

import app.ui.listeners.QAFragmentClickHandler;

import androidx.core.view.ViewCompat;

import app.extensions.SystemBarsHelper;

import app.videoedit.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.QAFragmentBinding;

public final class QAFragment extends BaseBindingFragment<QAFragmentBinding> {

  public static final int DEFAULT_ARG;

  static {
    DEFAULT_ARG = 0;
  }

  public QAFragment() {
    super(QABindingInflater.INFLATER);
  }

  @Override
  public final void initObservers() {
    // Throws if the base class hasn't set binding yet.
    QAFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    AppCompatImageButton ivBack = binding.ivBack;
    Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
    ViewExtensionsKt.setDebouncedClickListener(ivBack, new QAFragmentClickHandler(this));
  }

  @Override
  public final void initListeners() {

  }

  @Override
  public final void initViews() {
    QAFragmentBinding qAFragmentBinding = this.binding;
    Intrinsics.checkNotNull(qAFragmentBinding);

    // The insets listener receives this fragment and is attached to the container.
    QAInsetsListener insetsListener = new QAInsetsListener(this);
    ViewCompat.setOnApplyWindowInsetsListener(qAFragmentBinding.container, insetsListener);

    // With no host window this step is skipped.
    Window hostWindow = getHostWindow();
    if (hostWindow != null) {
      SystemBarsHelper.setLightStatusBars(hostWindow, false);
    }
    QAFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    QAFragmentBinding qAFragmentBinding2 = binding;
    // The first entry's text is two strings around the fixed list " .png, .jpg, .jpeg, .heic ";
    // with strings "A" and "B" it reads "A .png, .jpg, .jpeg, .heic B".
    qAFragmentBinding2.tvQA1.setTextExtend1(getString(R.string.text_qa_extend_1) + " .png, .jpg, .jpeg, .heic " + getString(R.string.text_qa_extend_1_1));
    QAFragmentBinding binding2 = this.binding;
    Intrinsics.checkNotNull(binding2);
    // The feedback string goes in quotes between two strings, with a space before the quote and
    // none after; with "X", "Y", "Z" the text is X "Y"Z.
    binding2.tvQA7.setTextExtend1(getString(R.string.text_qa_extend_7_1) + " \"" + getString(R.string.gmail_feedback) + "\"" + getString(R.string.text_qa_extend_7_2));
  }
}
