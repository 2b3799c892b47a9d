package app.effect;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;

import g5.b_2;

/**
 * Listener for the download of the item in one row of the effect list.
 */
public final class DownloadProgressListener implements b_2 {

  public final CustomAnimEffectFragment owner;

  public final int position;

  public DownloadProgressListener(CustomAnimEffectFragment customAnimEffectFragment, int i) {
    this.owner = customAnimEffectFragment;
    this.position = i;
  }

  @Override
  public final void a() {
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Context context = customAnimEffectFragment.l();
    if (context != null) {
      ContextExKt.showNetworkToast(context);
    }
    EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
    if (effectAdapter == null) {
      yg.j_2.l("effectLottieAdapter");
      throw null;
    }
    effectAdapter.checkDownloadStatus(this.position);
  }

  @Override
  public final void b() {
    EffectAdapter effectAdapter = this.owner.effectLottieAdapter;
    if (effectAdapter == null) {
      yg.j_2.l("effectLottieAdapter");
      throw null;
    }
    effectAdapter.checkDownloadStatus(this.position);
  }
}
