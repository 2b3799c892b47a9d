package app.editor2;

import app.listener.OnStickerSelectedListener;
import app.sticker.ListStickerFragment;

import com.dorvetor.videomaker.model.StickerItem;

public final class StickerSelectHandler implements xg.l_2 {

    public final ListStickerFragment fragment;

    public StickerSelectHandler(ListStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object b(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        int i = PickStickerFragment.DEFAULT_INDEX;
        yg.j_2.f(fragment, "$this_apply");
        yg.j_2.f(stickerItem, "it");
        androidx.fragment.app.x_2 activity = fragment.j();
        // The host activity must implement OnStickerSelectedListener, or this cast throws
        // ClassCastException. A detached fragment skips the call.
        if (activity != null) {
            ((OnStickerSelectedListener) activity).onStickerSelected(stickerItem);
        }
        return kg.p_2.a;
    }
}
