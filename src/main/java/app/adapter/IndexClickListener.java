/*
 * Click handler for one transition option. It moves TransitionAdapter's selected value to this
 * option, refreshes the rows of the old and new values, and reports the choice together with the
 * captured current value and the list size.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Transition option click. position holds a value looked up in owner.items, not an index.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int position;
    public final TransitionAdapter owner;
    public final int current;

    public IndexClickListener(int i, TransitionAdapter transitionAdapter, int i1) {
        this.position = i;
        this.owner = transitionAdapter;
        this.current = i1;
    }

    @Override
    public final void onClick(View view) {
        TransitionAdapter owner = this.owner;
        int selected = owner.selectedTransition;
        int position = this.position;
        // Value 3 is handled again even when it is already selected.
        if (position != selected || position == 3) {
            ArrayList<Integer> values = owner.items;
            // Both indexes are looked up by value; indexOf gives -1 for a value not in items, and
            // that row is skipped. For example, with items [0, 1, 2, 3], selected 1 and a click on
            // 2, rows 1 and 2 refresh and the callback gets (2, current, 4).
            int oldIndex = values.indexOf(selected);
            owner.selectedTransition = position;
            int newIndex = values.indexOf(position);
            if (oldIndex >= 0) {
                owner.notifyItemChanged(oldIndex);
            }
            if (newIndex >= 0) {
                owner.notifyItemChanged(newIndex);
            }
            Integer positionValue = position;
            Integer currentValue = this.current;
            Integer size = values.size();
            owner.onTransitionSelected.invoke(positionValue, currentValue, size);
        }
    }
}
