/*
 * Callback bound to a PickStickerFragment and a list position. It receives a DownloadState and
 * writes it into the fragment's category adapter at that position, then returns Unit.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.CategoryStickerAdapter;

import download.DownloadState;

public final class CategorySelectHandler implements Function1<Object, Unit> {

    public final PickStickerFragment fragment;
    public final int position;

    public CategorySelectHandler(PickStickerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Unit invoke(Object downloadState) {
        DownloadState state = (DownloadState) downloadState;
        int i = PickStickerFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(state, "it");
        CategoryStickerAdapter categoryStickerAdapter = fragment.adapterCategory;
        // adapterCategory has to be assigned before any download state arrives. Otherwise the
        // Kotlin intrinsic throws UninitializedPropertyAccessException, and the following throw is
        // never reached.
        if (categoryStickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        // The position is the one captured at construction. It is not looked up again from the
        // state or the adapter.
        categoryStickerAdapter.setDownloadState(position, state);
        return Unit.INSTANCE;
    }
}
