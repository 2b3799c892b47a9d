package app.editor;

import android.view.View;

import com.dorvetor.videomaker.model.HeaderTemplateItem;

public final class HeaderItemClickListener implements View.OnClickListener {
    public final HeaderTemplateFragment fragment;
    public final int position;

    /**
     * position is fixed at construction and indexes headerItems on every click, so it must stay
     * within that list's bounds.
     */
    public HeaderItemClickListener(HeaderTemplateFragment headerTemplateFragment, int i) {
        this.fragment = headerTemplateFragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HeaderTemplateFragment headerTemplateFragment = this.fragment;
        int unused = headerTemplateFragment.INITIAL_INDEX;
        yg.j_2.f(headerTemplateFragment, "this$0");
        Object obj = headerTemplateFragment.headerItems.get(this.position);
        yg.j_2.e(obj, "get(...)");
        headerTemplateFragment.loadTemplates((HeaderTemplateItem) obj);
        headerTemplateFragment.highlightTab(this.position);
    }
}
