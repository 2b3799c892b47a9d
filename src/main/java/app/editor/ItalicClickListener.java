/*
 * Flips the fragment's italic flag on each click, shows it on the italic button's selected state,
 * copies it into the edited sticker's style flag 1, then redraws the preview.
 */
package app.editor;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FragmentEditAdjustTextBinding;

import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles italic on the text being edited and reloads the preview (the italic button of the
 * adjust page; bold is ToggleClickListener).
 */
public final class ItalicClickListener implements View.OnClickListener {
    public final TextAdjustFragment fragment;

    public ItalicClickListener(TextAdjustFragment textAdjustFragment) {
        this.fragment = textAdjustFragment;
    }

    @Override
    public final void onClick(View view) {
        TextAdjustFragment textAdjustFragment = this.fragment;
        // XOR with true flips the flag: false becomes true, and true becomes false.
        textAdjustFragment.isItalic ^= true;
        ViewBinding viewBinding = textAdjustFragment.binding;
        // Throws when the fragment's binding is gone, such as after its view is destroyed.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentEditAdjustTextBinding) viewBinding).textItalic.setSelected(textAdjustFragment.isItalic);
        TextStickerData textStickerData = textAdjustFragment.textStickerData;
        if (textStickerData != null) {
            textStickerData.setStyleFlag(1, textAdjustFragment.isItalic);
        }
        StickerViewModel stickerViewModel = textAdjustFragment.stickerViewModel;
        // A stickerViewModel never set throws UninitializedPropertyAccessException; the preview
        // reloads even when no text sticker is set.
        if (stickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        stickerViewModel.loadPreviewStickerText();
    }
}
