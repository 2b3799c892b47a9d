/*
 * Click handler that hands the captured MusicItem to the owning MusicAdapter2's onItemSelected
 * callback. It does not compare the item with any current selection first.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.MusicItem;

public final class MusicItemClickListener implements View.OnClickListener {
    public final MusicAdapter2 owner;
    public final MusicItem item;

    public MusicItemClickListener(MusicAdapter2 musicAdapter2, MusicItem musicItem) {
        this.owner = musicAdapter2;
        this.item = musicItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemSelected.invoke(this.item);
    }
}
