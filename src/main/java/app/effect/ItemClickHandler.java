package app.effect;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectAdapter;
import app.download.DownloadState;
import app.extensions.ContextExKt;
import app.extensions.RunOnIoCoroutine;
import app.media.CheckConnectInternetCoroutine;
import app.viewmodel.EffectViewModel;

import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.model.AnimItem;

import hh.f0_2;
import hh.t0_2;

import xg.p_2;

/**
 * Reacts to a tap on an effect. It starts a download for items not yet fetched, selects downloaded
 * ones, and ignores taps while a download runs.
 */
public final class ItemClickHandler implements p_2 {

  public final CustomAnimEffectFragment owner;

  public ItemClickHandler(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Object o(Object i, Object item2) {
    int intValue = (Integer) i;
    AnimItem animItem = (AnimItem) item2;
    int i2 = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    yg.j_2.f(customAnimEffectFragment, "this$0");
    yg.j_2.f(animItem, "item");
    switch (animItem.getStateDownload()) {
      case DOWNLOADING:
        // Repeated taps during a download do nothing.
        break;
      case NOT_DOWNLOAD:
      case ERROR:
        // The state is set before the connectivity check, so taps made while the check runs land
        // in the DOWNLOADING case.
        animItem.setStateDownload(DownloadState.DOWNLOADING);
        EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
        if (effectAdapter == null) {
          yg.j_2.l("effectLottieAdapter");
          throw null;
        }
        effectAdapter.g(intValue);
        Context context = customAnimEffectFragment.l();
        // If l() returns null, no callback runs and the item stays marked DOWNLOADING.
        if (context != null) {
          DownloadResultCallback downloadResultCallback =
            new DownloadResultCallback(context, customAnimEffectFragment, intValue,
              animItem);
          Context context2 = context;
          boolean isNetworkAvailable = ContextExKt.isNetworkAvailable(context);
          // With no network, the callback gets false at once and reports the failure without
          // launching background work.
          if (!isNetworkAvailable) {
            Boolean valueOf = Boolean.FALSE;
            downloadResultCallback.b(valueOf);
            break;
          } else {
            // Confirm the connection in the background before downloading
            w_2.c(f0_2.a(t0_2.b), null, new RunOnIoCoroutine(
                new CheckConnectInternetCoroutine(context2, downloadResultCallback,
                  null), null), 3);
            break;
          }
        }
        break;
      case DOWNLOADED:
        ViewModel viewModel = customAnimEffectFragment.viewModel;
        if (viewModel == null) {
          yg.j_2.l("viewModel");
          throw null;
        }
        EffectViewModel effectViewModel = (EffectViewModel) viewModel;
        effectViewModel.selectItem(animItem, new SelectResultCallback(customAnimEffectFragment,
          animItem));
        break;
      default:
        // Any state outside the four handled ones is rejected.
        throw new kg.g_2();
    }
    return kg.p_2.a;
  }
}
