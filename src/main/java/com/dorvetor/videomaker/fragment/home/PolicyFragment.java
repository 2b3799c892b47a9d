/*
 * Shows the policy page in a WebView under a toolbar with a back button, using views built by
 * PolicyBindingInflater. initObservers gives back-button taps to CallbackDispatch through a
 * debounced listener. initViews attaches the insets listener, turns off light status bars on the
 * host window, and loads the page with JavaScript enabled. It then shows the progress bar and
 * attaches PolicyWebViewClient to the WebView.
 */
package com.dorvetor.videomaker.fragment.home;

import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import app.media.ViewExtensionsKt;

import app.extensions.ViewExKt;
import app.extensions.SystemBarsHelper;

import systeminsets.PolicyInsetsListener;

import app.ui.listeners.PolicyWebViewClient;

import androidx.core.view.ViewCompat;

import app.callbacks.CallbackDispatch;

import app.videoedit.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PolicyFragmentBinding;

public final class PolicyFragment extends BaseBindingFragment<PolicyFragmentBinding> {

  public static final int DEFAULT_ARG;

  static {
    DEFAULT_ARG = 0;
  }

  public PolicyFragment() {
    super(PolicyBindingInflater.INFLATER);
  }

  @Override
  public final void initObservers() {
    // The base class must have set binding by now; checkNotNull throws otherwise.
    PolicyFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    AppCompatImageButton appCompatImageButton = binding.ivBack;
    Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "ivBack");
    // CallbackDispatch receives 2 and this fragment and handles back-button taps.
    ViewExtensionsKt.setDebouncedClickListener(appCompatImageButton, new CallbackDispatch(2, this));
  }

  @Override
  public final void initViews() {
    PolicyFragmentBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    PolicyFragmentBinding policyFragmentBinding = binding;
    PolicyInsetsListener listener = new PolicyInsetsListener(this);
    ViewCompat.setOnApplyWindowInsetsListener(policyFragmentBinding.container, listener);

    // Skipped without error when the fragment has no host window.
    Window hostWindow = getHostWindow();
    if (hostWindow != null) {
      SystemBarsHelper.setLightStatusBars(hostWindow, false);
    }
    PolicyFragmentBinding viewBinding = this.binding;
    // From here on, a missing binding or WebView ends the method quietly instead of throwing.
    if (viewBinding == null) return;

    WebView webView = viewBinding.webView;
    if (webView == null) return;
    webView.loadUrl("https://app.example/policy");
    webView.getSettings().setJavaScriptEnabled(true);

    PolicyFragmentBinding binding2 = this.binding;
    if (binding2 != null) {
      ProgressBar progressBar = binding2.progressBar;
      if (progressBar != null) {
        // The progress bar is made visible before the client is attached; PolicyWebViewClient is
        // constructed with this fragment.
        ViewExKt.show(progressBar);
      }
    }
    webView.setWebViewClient(new PolicyWebViewClient(this));

  }

  @Override
  public final void initListeners() {

  }
}
