/*
 * Routes a view click to one of two fragments, chosen by kind. Kind 0 casts the target to
 * CustomAnimEffectFragment and applies its selection. Any other kind casts it to AdjustFragment,
 * selects the clicked button and makes temperature the current adjustment. The kind and fragment
 * must be passed as a matching pair, or the cast throws ClassCastException.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;

import editor.adjust.AdjustFragment;

public final class ClickRouter implements View.OnClickListener {

  public final Fragment target;

  // Selects which fragment's click handling runs
  public final int kind;

  public ClickRouter(int i, Fragment fragment) {
    this.kind = i;
    this.target = fragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    Fragment poll = this.target;
    switch (i) {
      case 0:
        CustomAnimEffectFragment customAnimEffectFragment = (CustomAnimEffectFragment) poll;
        int i2 = CustomAnimEffectFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
        customAnimEffectFragment.applySelection();
        return;
      default:
        AdjustFragment adjustFragment = (AdjustFragment) poll;
        int i3 = AdjustFragment.INITIAL_PROGRESS;
        Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
        // Throws if the click arrives with a null view, because selectButton is given that view.
        Intrinsics.checkNotNull(view);
        adjustFragment.selectButton(view);
        adjustFragment.setCurrentAdjust(adjustFragment.filterInputParams.getTemperature());
        return;
    }
  }
}
