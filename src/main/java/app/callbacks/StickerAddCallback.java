/*
 * Builds one sticker from a Pair of StickerInfo and bitmap. The new StickerView takes the
 * StickerInfo id, which lets StickerUpdateCallback find it later by id, and its size comes from
 * the preview frame at call time. The view is added to the sticker container, given a
 * StickerEventListener holding the same pair, and then selected through the activity's view model.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import java.util.Objects;

import app.ui.binding.EditSlideshowBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a new sticker to the EditSlideshowActivity.
 * Receives a Pair of StickerInfo and its Bitmap, creates a StickerView sized to the
 * preview, adds it to the sticker container and selects it.
 */
public final class StickerAddCallback implements Function1 {
    public final EditSlideshowActivity activity;

    public StickerAddCallback(EditSlideshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair<StickerInfo, Bitmap> pair = (Pair<StickerInfo, Bitmap>) obj;
        int i2 = EditSlideshowActivity.TOOL_START_INDEX;
        EditSlideshowActivity this$0 = activity;
        // A null pair fails here with NullPointerException before any view is built.
        Intrinsics.checkNotNull(pair);
        StickerView stickerView = new StickerView(this$0, null);
        // Width and height are read at call time; if the preview frame has not been laid out yet
        // they are 0.
        stickerView.setBitmapFitted(pair.getSecond(), ((EditSlideshowBinding) Objects.requireNonNull(this$0.binding)).previewFrame.getWidth(), ((EditSlideshowBinding) Objects.requireNonNull(this$0.binding)).previewFrame.getHeight());
        stickerView.setId(pair.getFirst().getId());
        stickerView.setEnabled(true);
        stickerView.mWidth = ((EditSlideshowBinding) Objects.requireNonNull(this$0.binding)).previewFrame.getWidth();
        stickerView.mHeight = ((EditSlideshowBinding) Objects.requireNonNull(this$0.binding)).previewFrame.getHeight();
        stickerView.invalidate();
        ((EditSlideshowBinding) Objects.requireNonNull(this$0.binding)).stickerContainer.addView(stickerView);
        stickerView.setOperationListener(new StickerEventListener(activity, pair));
        // Selection uses the view's id, the same StickerInfo id set above.
        this$0.getViewModel().selectSticker(stickerView.getId());
        return Unit.INSTANCE;
    }
}
