/*
 * Handles a pick in the text color list. It writes the chosen color into the fragment's sticker
 * data, refreshes the preview through the view model and records the picked position on the
 * fragment.
 */
package app.editor;

import kotlin.Unit;

import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectListener implements Function2 {
    public final TextColorFragment fragment;

    public ColorSelectListener(TextColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object color, Object position) {
        // The generic entry unboxes the position, so a non-Integer argument fails here with
        // ClassCastException.
        this.invoke((TextPickerColor) color, ((Integer) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(TextPickerColor textColor, int pos) {
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        TextStickerData data = this.fragment.stickerData;
        if (data != null) {
            // The stored color is the text form of the picked color's getTo value, which
            // TextColorFragment.updateSelection later compares against.
            data.setTextColor(String.valueOf(textColor.getTo()));
        }

        StickerViewModel model = this.fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        } else {
            model.loadPreviewStickerText();
        }
        // Stored last so the fragment's selectedIndex follows the latest pick.
        this.fragment.selectedIndex = pos;
    }
}
