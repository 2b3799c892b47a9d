/*
 * Click handler that forwards the captured row position and item to the owning FunctionAdapter's
 * onItemClick. Subclasses such as ToolAdapter decide there whether the selection changes.
 */
package app.adapter;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final FunctionAdapter owner;
    public final Object item;
    public final int position;

    public SelectClickListener(FunctionAdapter functionAdapter, Object obj, int i) {
        this.owner = functionAdapter;
        this.item = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick(this.position, this.item);
    }
}
