/*
 * Applies the view model's answer to a request to add a downloaded effect to the selection. On
 * success, it marks the same-named entry in the full effect list as selected, appends the item to
 * the selected adapter and refreshes the selected count. On failure, it shows the
 * cannot-select-more toast if the fragment still has a context. It mirrors RemoveSelectedItem,
 * which undoes the same steps.
 */
package app.effect;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.adapter.EffectLottieAdapter;
import app.extensions.ContextExKt;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SelectResultCallback implements Function1<Boolean, Unit> {

  public final CustomAnimEffectFragment owner;

  public final AnimItem item;

  public SelectResultCallback(CustomAnimEffectFragment customAnimEffectFragment, AnimItem animItem) {
    this.owner = customAnimEffectFragment;
    this.item = animItem;
  }

  @Override
  public final Unit invoke(Boolean success) {
    boolean booleanValue = (Boolean) success;
    int i = CustomAnimEffectFragment.DEFAULT_INDEX;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
    AnimItem animItem = this.item;
    Intrinsics.checkNotNullParameter(animItem, "$item");
    if (booleanValue) {
      EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
      if (effectAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
        throw null;
      }
      ArrayList<AnimItem> items = effectAdapter.items;
      // First item in the effect list with the same name
      Iterator<AnimItem> it = items.iterator();
      AnimItem animItem2 = null;
      while (it.hasNext()) {
        AnimItem next = it.next();
        if (Intrinsics.areEqual(next.getName(), animItem.getName())) {
          animItem2 = next;
          break;
        }
      }
      if (animItem2 != null) {
        // If no entry shares the name, the full list is left unchanged, but the item is still
        // appended to the selection.
        int indexOf = items.indexOf(animItem2);
        animItem2.setSelected(true);
        effectAdapter.notifyItemRangeChanged(indexOf, 1, "payload_select");
      }
      EffectLottieAdapter effectLottieAdapter = customAnimEffectFragment.selectedAdapter;
      if (effectLottieAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("selectedAdapter");
        throw null;
      }
      // The item is appended at the end with no duplicate check, and notifyDataSetChanged rebinds
      // the whole selected list rather than only the new row.
      effectLottieAdapter.items.add(animItem);
      effectLottieAdapter.notifyDataSetChanged();
      customAnimEffectFragment.updateSelectedCount();
    } else {
      Context context = customAnimEffectFragment.getContext();
      if (context != null) {
        ContextExKt.showToastRes(context, R.string.cannot_select_more, 0);
      }
    }
    return Unit.INSTANCE;
  }
}
