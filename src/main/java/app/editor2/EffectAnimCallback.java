/*
 * Download listener for one Lottie effect at a given adapter position. On success or failure it
 * asks the fragment's effectLottieAdapter to re-check that position. On failure it also shows a
 * network toast when the fragment still has a context.
 */
package app.editor2;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Intrinsics;

public final class EffectAnimCallback implements OnDownloadListener {
    public final int position;
    public final EffectToolFragment fragment;

    public EffectAnimCallback(EffectToolFragment effectToolFragment, int n) {
        this.fragment = effectToolFragment;
        this.position = n;
    }

    @Override
    public void onError(Error error) {
        // getContext() is null once the fragment is detached; the toast is then skipped but the
        // adapter is still refreshed.
        Context context = this.fragment.getContext();
        if (context != null) {
            ContextExKt.showNetworkToast(context);
        }
        EffectAdapter effectLottieAdapter = this.fragment.effectLottieAdapter;
        // effectLottieAdapter is a late-initialized field, so reaching this before the fragment
        // sets it throws UninitializedPropertyAccessException.
        if (effectLottieAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectLottieAdapter.checkDownloadStatus(this.position);
    }

    @Override
    public void onDownloadComplete() {
        EffectAdapter effectLottieAdapter = this.fragment.effectLottieAdapter;
        if (effectLottieAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectLottieAdapter.checkDownloadStatus(this.position);
    }
}
