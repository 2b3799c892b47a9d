package app.editor;

import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kg.p_2;
import xg.a_2;
import yg.j_2;

/**
 * Clears currentSticker; a missing view model ends in an exception instead.
 */
public final class ClearInputCallback implements a_2 {
    public final EditTextFragment fragment;

    public ClearInputCallback(EditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        StickerViewModel model = this.fragment.stickerViewModel;
        if (model != null) {
            model.currentSticker.setValue(null);
            return p_2.a;
        } else {
            j_2.l("stickerViewModel");
            throw null;
        }
    }
}
