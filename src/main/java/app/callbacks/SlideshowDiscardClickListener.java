/*
 * Click listener that dispatches on kind. Kind 0 toggles slideshow playback in the edit slideshow
 * view model. Any other kind asks, through a confirm dialog, whether to discard the changes in an
 * edit text fragment. It gives the dialog a RestoreStickerCallback built from the fragment and its
 * text sticker data.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.editor.EditTextFragment;
import app.editor.RestoreStickerCallback;
import app.rename.ConfirmDialog;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.TextStickerData;

public final class SlideshowDiscardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SlideshowDiscardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = EditSlideshowActivity.TOOL_START_INDEX;
                EditSlideshowActivity this$0 = (EditSlideshowActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().togglePlayback();
                return;
            default:
                int i2 = EditTextFragment.DEFAULT_POSITION;
                EditTextFragment this$02 = (EditTextFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The sticker data is read once here, so the dialog's callback keeps this instance
                // even if the field changes before the user answers.
                TextStickerData textStickerData = this$02.textStickerData;
                // Without sticker data no dialog is shown, and the click does nothing.
                if (textStickerData != null) {
                    Context context = this$02.requireContext();
                    String string = this$02.requireContext().getString(R.string.noti_discard_changes);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The second text is empty and the last callback is null, so the restore
                    // callback is the only action supplied.
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, string, "", new RestoreStickerCallback(this$02, textStickerData), null);
                    confirmDialog.show();
                    return;
                }
                return;
        }
    }
}
