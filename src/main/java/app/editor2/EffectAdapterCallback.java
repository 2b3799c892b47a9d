package app.editor2;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.callback.LoadCallback;
import app.extensions.ContextExKt;
import app.jvm.internal.Intrinsics;

/**
 * Download callback for one effect row; start and completion both refresh the status of that fixed
 * position.
 */
public final class EffectAdapterCallback implements LoadCallback {
    public final EffectVideoToolFragment fragment;
    public final int position;

    public EffectAdapterCallback(EffectVideoToolFragment effectVideoToolFragment, int i) {
        this.fragment = effectVideoToolFragment;
        this.position = i;
    }

    @Override
    public final void onCompleted() {
        EffectVideoToolFragment effectVideoToolFragment = this.fragment;
        Context context = effectVideoToolFragment.l();
        // With a null context the toast is skipped, but the status refresh below still runs.
        if (context != null) {
            ContextExKt.showNetworkToast(context);
        }
        EffectAdapter effectAdapter = effectVideoToolFragment.effectLottieAdapter;
        // Throws an uninitialized-property error if effectLottieAdapter was never assigned.
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectAdapter.checkDownloadStatus(this.position);
    }

    @Override
    public final void onStarted() {
        EffectAdapter effectAdapter = this.fragment.effectLottieAdapter;
        if (effectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }
        effectAdapter.checkDownloadStatus(this.position);
    }
}
