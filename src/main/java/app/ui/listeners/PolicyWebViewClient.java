/*
 * WebView client for the policy screen that hides the fragment's progress bar once a page finishes
 * loading.
 */
package app.ui.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorvetor.videomaker.fragment.home.PolicyFragment;

import app.extensions.ViewExKt;
import app.ui.binding.PolicyFragmentBinding;

public final class PolicyWebViewClient extends WebViewClient {
    public final PolicyFragment fragment;

    public PolicyWebViewClient(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        ProgressBar progressBar;
        PolicyFragmentBinding policyFragmentBinding = this.fragment.binding;
        // If the binding is null or has no progress bar, the callback returns without touching any
        // view, so a page that finishes after the binding is cleared is harmless.
        if (policyFragmentBinding == null || (progressBar = policyFragmentBinding.progressBar) == null) {
            return;
        }
        ViewExKt.gone(progressBar);
    }
}
