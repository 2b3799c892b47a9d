/*
 * Receives the outcome of one effect download for a fixed list position and has the owning
 * fragment's effect adapter recheck that position's download status. Success and failure both end
 * in the same checkDownloadStatus call. A failure also shows a network toast when the fragment
 * still has a context.
 */
package app.effect;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressListener implements OnDownloadListener {

  public final CustomAnimEffectFragment owner;

  public final int position;

  public DownloadProgressListener(CustomAnimEffectFragment customAnimEffectFragment, int i) {
    this.owner = customAnimEffectFragment;
    this.position = i;
  }

  @Override
  public final void onError(Error error) {
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Context context = customAnimEffectFragment.getContext();
    if (context != null) {
      ContextExKt.showNetworkToast(context);
    }
    // effectLottieAdapter is a late-initialized property, so reaching here before the fragment
    // sets it throws instead of continuing.
    EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
    if (effectAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
      throw null;
    }
    effectAdapter.checkDownloadStatus(this.position);
  }

  @Override
  public final void onDownloadComplete() {
    EffectAdapter effectAdapter = this.owner.effectLottieAdapter;
    if (effectAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
      throw null;
    }
    effectAdapter.checkDownloadStatus(this.position);
  }
}
