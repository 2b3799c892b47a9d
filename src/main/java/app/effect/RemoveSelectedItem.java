package app.effect;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectAdapter;
import app.adapter.EffectLottieAdapter;
import app.viewmodel.EffectViewModel;

import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;
import java.util.Iterator;

import xg.p_2;

/**
 * Takes an item out of the selected list and clears its selected mark in the effect list. The
 * position argument is read but not used.
 */
public final class RemoveSelectedItem implements p_2 {

  public final CustomAnimEffectFragment owner;

  public RemoveSelectedItem(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Object o(Object i, Object item2) {
    ((Integer) i).intValue();
    AnimItem animItem = (AnimItem) item2;
    int i2 = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    yg.j_2.f(customAnimEffectFragment, "this$0");
    yg.j_2.f(animItem, "item");
    EffectLottieAdapter effectLottieAdapter = customAnimEffectFragment.selectedAdapter;
    if (effectLottieAdapter == null) {
      yg.j_2.l("selectedAdapter");
      throw null;
    }
    ArrayList<AnimItem> items = effectLottieAdapter.items;
    // An item missing from the selected list is skipped here, but the effect list and the view
    // model are still updated below.
    if (items.contains(animItem)) {
      // The index is taken before removal because it is the index reported to the adapter.
      int indexOf = items.indexOf(animItem);
      items.remove(animItem);
      effectLottieAdapter.a.f(indexOf, 1);
    }
    EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
    if (effectAdapter == null) {
      yg.j_2.l("effectLottieAdapter");
      throw null;
    }
    ArrayList<AnimItem> items2 = effectAdapter.items;
    // First item in the effect list with the same name
    Iterator<AnimItem> it = items2.iterator();
    AnimItem animItem2 = null;
    while (it.hasNext()) {
      AnimItem next = it.next();
      if (yg.j_2.a(next.getName(), animItem.getName())) {
        animItem2 = next;
        break;
      }
    }
    // Only the first entry with a matching name is cleared. With no match the effect list is left
    // unchanged.
    if (animItem2 != null) {
      int indexOf2 = items2.indexOf(animItem2);
      animItem2.setSelected(false);
      effectAdapter.a.d(indexOf2, 1, "payload_select");
    }
    ViewModel viewModel = customAnimEffectFragment.viewModel;
    if (viewModel == null) {
      yg.j_2.l("viewModel");
      throw null;
    }
    ((EffectViewModel) viewModel).unselectItem(animItem);
    customAnimEffectFragment.updateSelectedCount();
    return kg.p_2.a;
  }
}
