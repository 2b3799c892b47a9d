/*
 * Function1 callback with two uses chosen by kind. Kind 0 receives a Boolean in EditImageActivity,
 * unboxes it without using it, and hands a runnable holding the activity to runOnUiThread. Any
 * other kind receives a transition position in TransitionToolFragment. It stops the preview, marks
 * the transition in the adapter, applies it through the view model and the fragment, updates the
 * preview, and then moves the indicator to the selected item's place in the adapter.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.EditImageActivity;

import kg.Unit;
import re.TransitionToolFragment;
import app.adapter.TransitionAdapter;
import xg.Function1;
import yg.Intrinsics;

/**
 * Kind 0 reacts in EditImageActivity; any other kind selects a transition in TransitionToolFragment.
 */
public final class ScopedValueHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ScopedValueHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                EditImageActivity activity = (EditImageActivity) target;
                ((Boolean) p1).booleanValue();
                int defaultIndex = EditImageActivity.DEFAULT_INDEX;
                Intrinsics.f(activity, "this$0");
                // runOnUiThread runs the runnable immediately when already on the UI thread and
                // posts it otherwise, so this branch can be called from any thread.
                activity.runOnUiThread(new com.airbnb.lottie.l_2(1, activity));
                return Unit.a;
            }
            default: {
                int position = (Integer) p1;
                TransitionToolFragment fragment = (TransitionToolFragment) target;
                int defaultIndex = TransitionToolFragment.DEFAULT_INDEX;
                Intrinsics.f(fragment, "this$0");
                // selectedIndex is stored before any other step, so the calls below see the new
                // position.
                fragment.selectedIndex = position;
                // The preview is stopped before the transition changes and updated only after
                // setTransition.
                fragment.getViewModel().stopPreview();
                TransitionAdapter adapterTransition = fragment.adapterTransition;
                if (adapterTransition == null) {
                    Intrinsics.l("adapterTransition");
                    throw null;
                }
                // The adapter is keyed by transition id while the view model and fragment take the
                // position; getTransitionId maps the position to the id.
                adapterTransition.setSelectedTransition(fragment.getTransitionId(position));
                fragment.getViewModel().setTransition(position);
                fragment.getViewModel().updatePreview();
                fragment.applyTransition(position);
                int from = -1;
                TransitionAdapter adapterTransition2 = fragment.adapterTransition;
                if (adapterTransition2 == null) {
                    Intrinsics.l("adapterTransition");
                    throw null;
                }
                // Position of the selected transition in the adapter, or -1 when none is selected.
                Number selectedTransition = adapterTransition2.getSelectedTransition();
                if (selectedTransition != null) {
                    // Example: if the selected id is 7 and items holds 3, 7, 9, from becomes index
                    // 1; an id missing from items also gives -1.
                    from = selectedTransition.intValue();
                    from = adapterTransition2.items.indexOf(Integer.valueOf(from));
                }
                TransitionAdapter adapterTransition3 = fragment.adapterTransition;
                if (adapterTransition3 != null) {
                    // The indicator gets that index and the item count, for example 1 and 3.
                    fragment.updateIndicator(from, adapterTransition3.items.size());
                    return Unit.a;
                }
                Intrinsics.l("adapterTransition");
                throw null;
            }
        }
    }
}
