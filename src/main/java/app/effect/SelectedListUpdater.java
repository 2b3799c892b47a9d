package app.effect;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectLottieAdapter;
import app.videoedit.BaseListAdapter;
import app.viewmodel.EffectViewModel;

import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;

import xg.p_2;

/**
 * Handles a drag in the selected list. It reorders the adapter first, then hands the adapter's
 * valid items to the view model so both keep the same order.
 */
public final class SelectedListUpdater implements p_2 {

  public final CustomAnimEffectFragment owner;

  public SelectedListUpdater(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Object o(Object oFrom, Object oTo) {
    int from = (Integer) oFrom;
    int to = (Integer) oTo;
    int i = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    yg.j_2.f(customAnimEffectFragment, "this$0");
    // Position 0 is never moved
    if (from != 0 && to != 0) {
      BaseListAdapter baseListAdapter = customAnimEffectFragment.selectedAdapter;
      if (baseListAdapter == null) {
        yg.j_2.l("selectedAdapter");
        // selectedAdapter must be set before any move arrives.
        throw null;
      }
      baseListAdapter.moveItem(from, to);
      EffectLottieAdapter effectLottieAdapter = customAnimEffectFragment.selectedAdapter;
      if (effectLottieAdapter == null) {
        yg.j_2.l("selectedAdapter");
        throw null;
      }
      ArrayList<AnimItem> validItems = effectLottieAdapter.getValidItems();
      ViewModel viewModel = customAnimEffectFragment.viewModel;
      if (viewModel == null) {
        yg.j_2.l("viewModel");
        throw null;
      }
      // viewModel is held as a plain ViewModel. It must be an EffectViewModel, or this cast fails.
      EffectViewModel effectViewModel = (EffectViewModel) viewModel;
      effectViewModel.setSelectedItems(validItems);
    }
    // A move from or to position 0 still returns normally but changes nothing.
    return kg.p_2.a;
  }
}
