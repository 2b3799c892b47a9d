/*
 * Removes an effect from the user's selection when it is tapped in the selected list. It deletes
 * the item from the selected adapter, clears the selected flag on the matching entry of the full
 * effect list, tells the view model to drop it and refreshes the selected count. The two lists are
 * matched by item name, not identity, so the full-list entry can be a different object from the
 * removed one.
 */
package app.effect;

import androidx.lifecycle.ViewModel;

import app.adapter.EffectAdapter;
import app.adapter.EffectLottieAdapter;
import app.viewmodel.EffectViewModel;

import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSelectedItem implements Function2<Integer, AnimItem, Unit> {

  public final CustomAnimEffectFragment owner;

  public RemoveSelectedItem(CustomAnimEffectFragment customAnimEffectFragment) {
    this.owner = customAnimEffectFragment;
  }

  @Override
  public final Unit invoke(Integer i, AnimItem item2) {
    ((Integer) i).intValue();
    AnimItem animItem = (AnimItem) item2;
    int i2 = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
    Intrinsics.checkNotNullParameter(animItem, "item");
    EffectLottieAdapter effectLottieAdapter = customAnimEffectFragment.selectedAdapter;
    if (effectLottieAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
      throw null;
    }
    ArrayList<AnimItem> items = effectLottieAdapter.items;
    // contains and indexOf compare with equals. The index is taken before removal, so the reported
    // row is where the item was. If the item is absent, nothing is removed or notified, but the
    // later steps still run.
    if (items.contains(animItem)) {
      int indexOf = items.indexOf(animItem);
      items.remove(animItem);
      effectLottieAdapter.notifyItemRangeRemoved(indexOf, 1);
    }
    EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
    if (effectAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
      throw null;
    }
    ArrayList<AnimItem> items2 = effectAdapter.items;
    // First item in the effect list with the same name
    Iterator<AnimItem> it = items2.iterator();
    AnimItem animItem2 = null;
    while (it.hasNext()) {
      AnimItem next = it.next();
      if (Intrinsics.areEqual(next.getName(), animItem.getName())) {
        animItem2 = next;
        break;
      }
    }
    if (animItem2 != null) {
      int indexOf2 = items2.indexOf(animItem2);
      animItem2.setSelected(false);
      // The change is posted for that one row with the payload_select payload rather than as a
      // full rebind.
      effectAdapter.notifyItemRangeChanged(indexOf2, 1, "payload_select");
    }
    ViewModel viewModel = customAnimEffectFragment.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    ((EffectViewModel) viewModel).removeAnimCustom(animItem);
    customAnimEffectFragment.updateSelectedCount();
    return Unit.INSTANCE;
  }
}
