/*
 * Shows the subscription terms, with views built by TermConditionBindingInflater and a back button
 * handled by ViewClickHandler. initViews attaches the insets listener, then reads the "money"
 * argument from the fragment's bundle. It builds three HTML-formatted texts that set the pro name
 * in bold, with the money value embedded in the second terms line. Finally it turns off light
 * status bars on the host window when there is one.
 */
package com.dorvetor.videomaker.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dorvetor.videomaker.R;

import app.media.ViewExtensionsKt;

import insets.TermConditionInsetsListener;

import app.extensions.SystemBarsHelper;

import app.ui.listeners.ViewClickHandler;
import app.ui.listeners.TermConditionFragmentArgs;
import app.ui.listeners.HtmlUtils;

import androidx.core.view.ViewCompat;

import app.videoedit.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TermConditionFragmentBinding;

public final class TermConditionFragment extends BaseBindingFragment<TermConditionFragmentBinding> {

  public static final int DEFAULT_ARG;

  static {
    DEFAULT_ARG = 0;
  }

  public TermConditionFragment() {
    super(TermConditionBindingInflater.INFLATER);
  }

  @Override
  public final void initObservers() {
    // Throws if the base class hasn't set binding yet.
    TermConditionFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    AppCompatImageButton ivBack = binding.ivBack;
    Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
    // ViewClickHandler receives 0 and this fragment and handles back-button taps.
    ViewExtensionsKt.setDebouncedClickListener(ivBack, new ViewClickHandler(0, this));
  }

  @Override
  public final void initListeners() {

  }

  @Override
  public final void initViews() {
    TermConditionFragmentBinding termConditionFragmentBinding = this.binding;
    Intrinsics.checkNotNull(termConditionFragmentBinding);

    TermConditionInsetsListener insetsListener = new TermConditionInsetsListener(this);
    ViewCompat.setOnApplyWindowInsetsListener(termConditionFragmentBinding.container, insetsListener);

    // Null arguments throw before any text is set, so this screen must be opened with an arguments
    // bundle.
    Bundle bundle = getArguments();
    if (bundle == null) {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    // The bundle uses the args class's class loader before any value is read.
    bundle.setClassLoader(TermConditionFragmentArgs.class.getClassLoader());
    String money;
    // A missing "money" key falls back to an empty string, while a key that is present but holds
    // null throws.
    if (bundle.containsKey("money")) {
      money = bundle.getString("money");
      if (money == null) {
        throw new IllegalArgumentException("Argument \"money\" is marked as non-null but was passed a null value.");
      }
    } else {
      money = "";
    }
    // The args object is built from money and then discarded; the local money value is used below.
    new TermConditionFragmentArgs(money);

    TermConditionFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    TermConditionFragmentBinding termConditionFragmentBinding2 = binding;
    // On API 24 and up the markup goes through HtmlUtils.fromHtml, and on older versions through
    // the one-argument Html.fromHtml; both branches build the same string.
    termConditionFragmentBinding2.tvTermsName.setText(Build.VERSION.SDK_INT >= 24 ? HtmlUtils.fromHtml("<b>" + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_subscription)) : Html.fromHtml("<b>" + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_subscription)));
    termConditionFragmentBinding2.tvTerms1.setText(Build.VERSION.SDK_INT >= 24 ? HtmlUtils.fromHtml(getString(R.string.text_terms_1) + "<b> " + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_1_1)) : Html.fromHtml(getString(R.string.text_terms_1) + "<b> " + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_1_1)));
    // With money "9.99" the markup ends "<b>9.99</b>. " followed by the last string; an empty
    // money leaves an empty bold span before the period.
    termConditionFragmentBinding2.tvTerms2.setText(Build.VERSION.SDK_INT >= 24 ? HtmlUtils.fromHtml("- <b>" + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_2) + " <b>" + money + "</b>. " + getString(R.string.text_terms_2_1)) : Html.fromHtml("- <b>" + getString(R.string.text_name_pro) + "</b> " + getString(R.string.text_terms_2) + " <b>" + money + "</b>. " + getString(R.string.text_terms_2_1)));

    // Done after the texts are set, and skipped when there is no host window.
    Window hostWindow = getHostWindow();
    if (hostWindow != null) {
      SystemBarsHelper.setLightStatusBars(hostWindow, false);
    }
  }
}
