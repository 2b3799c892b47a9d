/*
 * Sticker-pick callback that forwards the chosen StickerItem to the hosting activity through its
 * ISticker onStickerSelected method.
 */
package app.editor2;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.ISticker;
import app.sticker.ListStickerFragment;

import com.dorvetor.videomaker.model.StickerItem;

public final class StickerSelectHandler implements Function1<Object, Unit> {

    public final ListStickerFragment fragment;

    public StickerSelectHandler(ListStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        int i = PickStickerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "$this_apply");
        Intrinsics.checkNotNullParameter(stickerItem, "it");
        // If the fragment is detached, getActivity is null and the selection is ignored.
        FragmentActivity activity = fragment.getActivity();
        // The hosting activity must implement ISticker; any other activity makes the cast throw
        // ClassCastException.
        if (activity != null) {
            ((ISticker) activity).onStickerSelected(stickerItem);
        }
        return Unit.INSTANCE;
    }
}
