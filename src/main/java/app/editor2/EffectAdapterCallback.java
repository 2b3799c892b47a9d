/*
 * Errors first show a network toast, but only while the fragment still has a context. Both
 * callbacks read the fragment's effectLottieAdapter when they fire and throw an
 * uninitialized-property exception if it was never assigned.
 */
package app.editor2;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Download callback for one effect row; an error and completion both refresh the status of that fixed
 * position.
 */
public final class EffectAdapterCallback implements OnDownloadListener {
    public final EffectVideoToolFragment fragment;
    /**
     * Fixed at construction, so later row changes in the adapter do not alter which index gets
     * refreshed.
     */
    public final int position;

    public EffectAdapterCallback(EffectVideoToolFragment effectVideoToolFragment, int i) {
        this.fragment = effectVideoToolFragment;
        this.position = i;
    }

    @Override
    public final void onError(Error error) {
        EffectVideoToolFragment effectVideoToolFragment = this.fragment;
        Context context = effectVideoToolFragment.getContext();
        // A detached fragment yields null here, so the toast is skipped but the status refresh
        // still runs.
        if (context != null) {
            ContextExKt.showNetworkToast(context);
        }
        EffectAdapter effectAdapter = effectVideoToolFragment.effectLottieAdapter;
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectAdapter.checkDownloadStatus(this.position);
    }

    @Override
    public final void onDownloadComplete() {
        EffectAdapter effectAdapter = this.fragment.effectLottieAdapter;
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectAdapter.checkDownloadStatus(this.position);
    }
}
