/*
 * Toggles bold on each click: flips the fragment's isBold, mirrors it onto the bold icon, writes
 * it into the sticker's style flags when data exists and reloads the preview.
 */
package app.editor;

import android.view.View;

import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.ui.binding.FragmentEditAdjustTextBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ToggleClickListener implements View.OnClickListener {
    public final TextAdjustFragment fragment;

    public ToggleClickListener(TextAdjustFragment textAdjustFragment) {
        this.fragment = textAdjustFragment;
    }

    @Override
    public final void onClick(View view) {
        TextAdjustFragment textAdjustFragment = this.fragment;
        // XOR with true flips the flag, so clicks alternate false, true, false; refreshStyleState
        // may reset it from the sticker data.
        textAdjustFragment.isBold ^= true;
        ViewBinding viewBinding = textAdjustFragment.binding;
        // Asserts the binding exists before updating the icon.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentEditAdjustTextBinding) viewBinding).textBold.setSelected(textAdjustFragment.isBold);
        TextStickerData textStickerData = textAdjustFragment.textStickerData;
        if (textStickerData != null) {
            // Style index 0 is bold.
            textStickerData.setStyleFlag(0, textAdjustFragment.isBold);
        }
        StickerViewModel stickerViewModel = textAdjustFragment.stickerViewModel;
        // Throws UninitializedPropertyAccessException if initViews has not set the view model.
        if (stickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        stickerViewModel.loadPreviewStickerText();
    }
}
