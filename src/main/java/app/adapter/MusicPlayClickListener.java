/*
 * Click handler that hands the captured MusicItem to MusicAdapter2's onItemSelected callback. Its
 * effect is the same as MusicItemClickListener's, and it makes no check against the current
 * selection.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.MusicItem;

public final class MusicPlayClickListener implements View.OnClickListener {
    public final MusicAdapter2 owner;
    public final MusicItem item;

    public MusicPlayClickListener(MusicAdapter2 musicAdapter2, MusicItem musicItem) {
        this.owner = musicAdapter2;
        this.item = musicItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemSelected.invoke(this.item);
    }
}
