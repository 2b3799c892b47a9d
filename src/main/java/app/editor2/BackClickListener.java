/*
 * Click handler for a view. When invoked with the clicked View, it asks its StickerToolFragment to
 * add a sticker and returns Unit, as a Kotlin Function1 must.
 */
package app.editor2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements Function1 {
    public final StickerToolFragment fragment;

    public BackClickListener(StickerToolFragment stickerToolFragment) {
        this.fragment = stickerToolFragment;
    }

    @Override
    public Object invoke(Object obj) {
        int i = StickerToolFragment.INITIAL_INDEX;
        StickerToolFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The argument must be a non-null View. Null or another type throws here, before the
        // fragment is called.
        Intrinsics.checkNotNullParameter((View) obj, "it");

        this.fragment.notifyStickerAdd();

        return Unit.INSTANCE;
    }
}
