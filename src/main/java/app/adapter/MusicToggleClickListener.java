/*
 * Click handler for a MusicAdapter2 track. Its two flags are fixed when the listener is built, so
 * they reflect the row's state at bind time, not at click time.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videomaker.model.MusicItem;

public final class MusicToggleClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final boolean active;
    public final MusicAdapter2 owner;
    public final MusicItem item;

    public MusicToggleClickListener(boolean enabled, boolean active, MusicAdapter2 musicAdapter2, MusicItem musicItem) {
        this.enabled = enabled;
        this.active = active;
        this.owner = musicAdapter2;
        this.item = musicItem;
    }

    @Override
    public final void onClick(View view) {
        // Only enabled false together with active true calls the cut callback. The other three
        // flag combinations select the item.
        if (!this.enabled && this.active) {
            this.owner.onItemCutClick.invoke();
        } else {
            this.owner.onItemSelected.invoke(this.item);
        }
    }
}
