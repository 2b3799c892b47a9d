/*
 * Click listener whose handler has no effect, so a click on its view changes nothing.
 */
package app.sticker;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ListStickerFragment.DEFAULT_PAGE;
    }
}
