package app.editor;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.util.ArrayList;
import java.util.Collection;

import fh.o_2;
import xg.p_2;
import yg.j_2;

/**
 * Applies typed text to the sticker, refreshes the preview, then clears currentSticker, in that
 * order.
 */
public final class TextInputCallback implements p_2 {
    public final EditTextFragment fragment;

    public TextInputCallback(EditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object o(Object inputText, Object inputTextfull) {
        this.invoke((String) inputText, (String) inputTextfull);
        return kg.p_2.a;
    }

    public final void invoke(String inputText, String inputTextfull) {
        j_2.f(inputText, "inputText");
        j_2.f(inputTextfull, "inputTextfull");
        StickerInfo info = this.fragment.stickerInfo;
        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                data.setText(inputText);
            }
        }

        info = this.fragment.stickerInfo;
        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                // A fresh list is built each time, so lines holds only the pieces o_2.H returns
                // for the current text with the newline delimiter.
                ArrayList<String> lines = new ArrayList<>();
                Collection<String> target = lines;
                String[] delimiters = new String[]{"\n"};
                target.addAll((Collection) o_2.H(inputText, delimiters));
                data.setLines(lines);
            }
        }

        StickerViewModel model = this.fragment.stickerViewModel;
        if (model != null) {
            model.loadPreviewStickerText();
            model = this.fragment.stickerViewModel;
            if (model != null) {
                // Cleared after the preview reload. A missing view model at either step ends in an
                // exception.
                model.currentSticker.setValue(null);
                return;
            }
        }

        j_2.l("stickerViewModel");
        throw null;
    }
}
