/*
 * Zero-argument callback that sets the view model's currentSticker value to null and returns Unit.
 */
package app.editor;

import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClearInputCallback implements Function0 {
    public final EditTextFragment fragment;

    public ClearInputCallback(EditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        StickerViewModel model = this.fragment.stickerViewModel;
        if (model != null) {
            model.currentSticker.setValue(null);
            return Unit.INSTANCE;
        } else {
            // A null stickerViewModel means the fragment's property was never set, so Kotlin's
            // UninitializedPropertyAccessException is thrown instead of returning.
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
    }
}
