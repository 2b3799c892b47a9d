/*
 * Click handler for one row of a ToolListAdapter. It hands the captured ToolItemEditImage and its
 * row position to the adapter's tool-click callback, item first and position second, which
 * reverses the order of the position-first callbacks in this package.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.ToolItemEditImage;

public final class EditImageClickListener implements View.OnClickListener {
    public final ToolListAdapter owner;
    public final ToolItemEditImage item;
    public final int position;

    public EditImageClickListener(ToolListAdapter toolListAdapter, ToolItemEditImage toolItemEditImage, int i) {
        this.owner = toolListAdapter;
        this.item = toolItemEditImage;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnToolClick().invoke(this.item, this.position);
    }
}
