/*
 * Click handler for a transition thumbnail. It selects the captured position in
 * TransitionThumbAdapter, reports that position, and then redraws every row.
 */
package app.adapter;

import android.view.View;

public final class PrevNextClickListener implements View.OnClickListener {
    public final int position;
    public final TransitionThumbAdapter owner;

    public PrevNextClickListener(int i, TransitionThumbAdapter transitionThumbAdapter) {
        this.position = i;
        this.owner = transitionThumbAdapter;
    }

    @Override
    public final void onClick(View view) {
        // With five items, last is 4, so positions 0 to 3 act. An empty list gives -1, so no click
        // acts.
        int last = this.owner.items.size() - 1;
        int position = this.position;
        // Clicks on the last item are ignored.
        if (position < last) {
            this.owner.setSelectedPosition(position);
            this.owner.onItemClick.invoke(position);
            this.owner.notifyDataSetChanged();
        }
    }
}
