/*
 * Click handler that reports the row position captured at bind time to the owning
 * ImageSelectedAdapter's onItemClick callback. The final field is not updated if the rows later
 * move.
 */
package app.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ImageSelectedAdapter owner;
    public final int position;

    public PositionClickListener(ImageSelectedAdapter imageSelectedAdapter, int i) {
        this.owner = imageSelectedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick.invoke(this.position);
    }
}
