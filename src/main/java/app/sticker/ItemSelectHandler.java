/*
 * Forwards a sticker tapped in the list to the fragment's stickerClickListener. When none is set,
 * the tap is dropped, and Unit is returned either way. The listener is read on each tap, so one
 * set later still takes effect.
 */
package app.sticker;

import com.dorvetor.videomaker.model.StickerItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ItemSelectHandler implements Function1 {
    public final ListStickerFragment fragment;

    public ItemSelectHandler(ListStickerFragment listStickerFragment) {
        this.fragment = listStickerFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        int i = ListStickerFragment.DEFAULT_PAGE;
        ListStickerFragment listStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listStickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(stickerItem, "it");
        Function1 function1 = listStickerFragment.stickerClickListener;
        if (function1 != null) {
            function1.invoke(stickerItem);
        }
        return Unit.INSTANCE;
    }
}
