package app.editor2;

import app.adapter.CategoryStickerAdapter;

import download.DownloadState;

public final class CategorySelectHandler implements xg.l_2 {

    public final PickStickerFragment fragment;
    /**
     * The position is fixed when the handler is created, so every later state update goes to that
     * row.
     */
    public final int position;

    public CategorySelectHandler(PickStickerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Object b(Object downloadState) {
        DownloadState state = (DownloadState) downloadState;
        int i = PickStickerFragment.DEFAULT_INDEX;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(state, "it");
        CategoryStickerAdapter categoryStickerAdapter = fragment.adapterCategory;
        if (categoryStickerAdapter == null) {
            yg.j_2.l("adapterCategory");
            throw null;
        }
        // The state is applied to the adapter's row as received. A null state throws at the check
        // above.
        categoryStickerAdapter.setDownloadState(position, state);
        return kg.p_2.a;
    }
}
