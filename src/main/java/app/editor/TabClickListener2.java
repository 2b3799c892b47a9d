/*
 * Click handler for one tab of a TextStickerFragment2. It highlights the tab at its stored
 * position and moves the view pager to the page with the same index, so tab and page indices must
 * line up.
 */
package app.editor;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FragmentTextColorBinding;

public final class TabClickListener2 implements View.OnClickListener {
    public final TextStickerFragment2 fragment;
    public final int position;

    public TabClickListener2(TextStickerFragment2 textStickerFragment2, int i) {
        this.fragment = textStickerFragment2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int unused = TextStickerFragment2.ZERO;
        TextStickerFragment2 textStickerFragment2 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textStickerFragment2, "this$0");
        textStickerFragment2.highlightTab(this.position);
        ViewBinding viewBinding = textStickerFragment2.binding;
        // Throws if a click arrives after the fragment's view binding has been cleared.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((FragmentTextColorBinding) viewBinding).viewPager.setCurrentItem(this.position);
    }
}
