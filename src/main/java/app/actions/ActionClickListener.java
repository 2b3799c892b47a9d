package app.actions;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.editor.TextAdjustFragment;
import app.ui.binding.FragmentEditAdjustTextBinding;

import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click actions chosen by kind. Kind 1 toggles underline on the text being edited in a
 * TextAdjustFragment and reloads the preview.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TextAdjustFragment fragment = (TextAdjustFragment) this.target;
        fragment.isUnderline ^= true;
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentEditAdjustTextBinding) viewBinding).textUnderline.setSelected(fragment.isUnderline);
        TextStickerData textStickerData = fragment.textStickerData;
        if (textStickerData != null) {
            // Style 2 is underline (0 bold, 1 italic).
            textStickerData.setStyleFlag(2, fragment.isUnderline);
        }
        StickerViewModel stickerViewModel = fragment.stickerViewModel;
        if (stickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        stickerViewModel.loadPreviewStickerText();
    }
}
