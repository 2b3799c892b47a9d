/*
 * Click handler for one track in a MusicAdapter. Clicking a track other than the current selection
 * prepares it, resets the adapter's playback, and then reports the track with its boxed row
 * position.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.MusicItem;

import kotlin.jvm.internal.Intrinsics;

public final class MusicClickListener implements View.OnClickListener{
    public final MusicItem item;
    public final MusicAdapter owner;
    public final int position;

    public MusicClickListener(MusicItem musicItem, MusicAdapter musicAdapter, int i) {
        this.item = musicItem;
        this.owner = musicAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // areEqual treats a null selectedItem as different from any item, while clicking the
        // already selected track does nothing at all.
        if (!Intrinsics.areEqual(this.item, this.owner.selectedItem)) {
            this.item.prepare();
            this.owner.resetPlayback();
            this.owner.onItemClick.invoke(this.item, Integer.valueOf(this.position));
        }
    }
}
