/*
 * Handles a drag in the selected-effects list. It moves the item in the selected adapter, then
 * sends the adapter's valid items to the view model in their new order. The adapter is moved first
 * so that getValidItems already reflects the drop position when the order is saved.
 */
package app.effect;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectLottieAdapter;
import app.videoedit.BaseListAdapter;
import app.viewmodel.EffectViewModel;

import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedListUpdater implements Function2<Integer, Integer, Unit> {

  public final CustomAnimEffectFragment owner;

  public SelectedListUpdater(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Unit invoke(Integer oFrom, Integer oTo) {
    int from = (Integer) oFrom;
    int to = (Integer) oTo;
    int i = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
    // Position 0 is never moved
    if (from != 0 && to != 0) {
      // Example: a drag from 2 to 3 moves the item and saves the new order. A drag from 0 to 3 or
      // from 3 to 0 is ignored, so whatever sits at index 0 keeps its place.
      BaseListAdapter baseListAdapter = customAnimEffectFragment.selectedAdapter;
      if (baseListAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
        throw null;
      }
      baseListAdapter.moveItem(from, to);
      EffectLottieAdapter effectLottieAdapter = customAnimEffectFragment.selectedAdapter;
      if (effectLottieAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
        throw null;
      }
      ArrayList<AnimItem> validItems = effectLottieAdapter.getValidItems();
      ViewModel viewModel = customAnimEffectFragment.viewModel;
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      EffectViewModel effectViewModel = (EffectViewModel) viewModel;
      effectViewModel.sortListCustomAnim(validItems);
    }
    return Unit.INSTANCE;
  }
}
