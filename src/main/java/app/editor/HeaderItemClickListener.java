/*
 * Click handler for one header tab of a TextStickerFragment. On click it loads the templates of
 * the header item at its stored position and then highlights that tab.
 */
package app.editor;

import android.view.View;

import com.dorvetor.videomaker.model.HeaderTemplateItem;

public final class HeaderItemClickListener implements View.OnClickListener {
    public final TextStickerFragment fragment;
    public final int position;

    public HeaderItemClickListener(TextStickerFragment headerTemplateFragment, int i) {
        this.fragment = headerTemplateFragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TextStickerFragment headerTemplateFragment = this.fragment;
        int unused = headerTemplateFragment.INITIAL_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerTemplateFragment, "this$0");
        // position must be a valid index into headerItems, otherwise get throws.
        Object obj = headerTemplateFragment.headerItems.get(this.position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // Templates are loaded before the tab highlight changes.
        headerTemplateFragment.loadTemplates((HeaderTemplateItem) obj);
        headerTemplateFragment.highlightTab(this.position);
    }
}
