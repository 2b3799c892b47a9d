/*
 * Handles a tap on an effect in the full list according to its download state. A download in
 * progress is ignored. A missing or failed download is marked DOWNLOADING and redrawn. It then
 * either fails at once when no network is reported, or has real connectivity checked on an IO
 * coroutine; both paths end in DownloadResultCallback. A downloaded effect is offered to the view
 * model, whose answer goes to SelectResultCallback.
 */
package app.effect;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectAdapter;
import download.DownloadState;
import app.extensions.ContextExKt;
import app.extensions.RunOnIoCoroutine;
import app.media.CheckConnectInternetCoroutine;
import app.viewmodel.EffectViewModel;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.model.AnimItem;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements Function2<Integer, AnimItem, Unit> {

  public final CustomAnimEffectFragment owner;

  public ItemClickHandler(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Unit invoke(Integer i, AnimItem item2) {
    int intValue = (Integer) i;
    AnimItem animItem = (AnimItem) item2;
    int i2 = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
    Intrinsics.checkNotNullParameter(animItem, "item");
    switch (animItem.getStateDownload()) {
      case DOWNLOADING:
        break;
      case NOT_DOWNLOAD:
      case ERROR:
        // Setting DOWNLOADING before the check means a second tap on the same item falls into the
        // DOWNLOADING branch and does nothing until the state changes again.
        animItem.setStateDownload(DownloadState.DOWNLOADING);
        EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
        if (effectAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
          throw null;
        }
        effectAdapter.notifyItemChanged(intValue);
        // If the fragment has no context, the item stays marked DOWNLOADING and no download or
        // status recheck starts.
        Context context = customAnimEffectFragment.getContext();
        if (context != null) {
          DownloadResultCallback downloadResultCallback =
            new DownloadResultCallback(context, customAnimEffectFragment, intValue,
              animItem);
          Context context2 = context;
          boolean isNetworkAvailable = ContextExKt.isNetworkAvailable(context);
          // A false result goes to the callback synchronously on the current thread, which gives
          // the toast and status recheck without launching a coroutine.
          if (!isNetworkAvailable) {
            Boolean valueOf = Boolean.FALSE;
            downloadResultCallback.invoke(valueOf);
            break;
          } else {
            // Confirm the connection in the background before downloading
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnIoCoroutine.RunOnIoCoroutine(
                new CheckConnectInternetCoroutine(context2, downloadResultCallback,
                  null)));
            break;
          }
        }
        break;
      case DOWNLOADED:
        ViewModel viewModel = customAnimEffectFragment.viewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        EffectViewModel effectViewModel = (EffectViewModel) viewModel;
        effectViewModel.addAnimCustom(animItem, new SelectResultCallback(customAnimEffectFragment,
          animItem));
        break;
      // Reached only for a state value outside the listed cases.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return Unit.INSTANCE;
  }
}
