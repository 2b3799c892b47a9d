/*
 * Receives edited text and pushes it into the fragment's current text sticker. The text is stored
 * and split into lines on newline characters. Then the preview is reloaded and the view model's
 * currentSticker value is cleared.
 */
package app.editor;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextInputCallback implements Function2 {
    public final EditTextFragment fragment;

    public TextInputCallback(EditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object inputText, Object inputTextfull) {
        this.invoke((String) inputText, (String) inputTextfull);
        return Unit.INSTANCE;
    }

    public final void invoke(String inputText, String inputTextfull) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(inputTextfull, "inputTextfull");
        StickerInfo info = this.fragment.stickerInfo;
        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                data.setText(inputText);
            }
        }

        // With no sticker or no text data, both the text update and the lines update are skipped,
        // but the reload and the clearing below still run.
        info = this.fragment.stickerInfo;
        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                // A fresh list is built each time, so lines holds only the pieces split returns
                // for the current text with the newline delimiter.
                ArrayList<String> lines = new ArrayList<>();
                Collection<String> target = lines;
                String[] delimiters = new String[]{"\n"};
                // Kotlin split with limit 0 keeps empty pieces. Two newlines in a row give an
                // empty middle line, and empty text gives a single empty line.
                target.addAll((Collection) StringsKt.split(inputText, delimiters, false, 0));
                data.setLines(lines);
            }
        }

        // Both calls need an initialized stickerViewModel. A null at either read ends in
        // UninitializedPropertyAccessException after any text changes above are already applied.
        StickerViewModel model = this.fragment.stickerViewModel;
        if (model != null) {
            model.loadPreviewStickerText();
            model = this.fragment.stickerViewModel;
            if (model != null) {
                model.currentSticker.setValue(null);
                return;
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
        throw null;
    }
}
