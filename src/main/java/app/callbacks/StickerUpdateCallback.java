/*
 * Function1 with three jobs picked by type, each expecting its own target and argument: 0 swaps
 * sticker bitmaps in an EditSlideshowActivity from a Pair of StickerInfo and bitmap, 1 refreshes
 * the time labels of an EditTextFragment when handed a Long, and any other type forwards a
 * MusicItem to a wrapped Function1. A target or argument of the wrong type fails with
 * ClassCastException.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import app.editor.EditTextFragment;
import app.ui.binding.EditSlideshowBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerUpdateCallback implements Function1 {
    public final int type;
    public final Object target;

    public StickerUpdateCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
            {
                EditSlideshowActivity this$0 = ((EditSlideshowActivity) target);
                Pair<StickerInfo, Bitmap> stickerBitmap = (Pair<StickerInfo, Bitmap>) obj;
                int i2 = EditSlideshowActivity.TOOL_START_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stickers are matched by view id, which StickerAddCallback sets from the
                // StickerInfo id.
                int id = stickerBitmap.getFirst().getId();
                Object obj2 = this$0.binding;
                Intrinsics.checkNotNull(obj2);
                ViewGroup stickerContainer = ((EditSlideshowBinding) obj2).stickerContainer;
                Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
                // Replace the bitmap of every sticker view with the matching id
                for (int index = 0; index < stickerContainer.getChildCount(); index++) {
                    View next = stickerContainer.getChildAt(index);
                    // A null child at an index below the child count is reported as out of range.
                    if (next == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Every matching child is updated, not just the first, and each must be a
                    // StickerView or the cast fails.
                    if (next.getId() == id) {
                        Object second = stickerBitmap.getSecond();
                        Log.e("hnv2222222", "observer: " + second);
                        StickerView view = (StickerView) next;
                        Bitmap bitmap = (Bitmap) second;
                        int i3 = StickerView.ZERO_VALUE;
                        view.setBitmapScaled(bitmap, false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                EditTextFragment this$02 = ((EditTextFragment) target);
                ((Long) obj).longValue();
                int UNDEFINED_POS = EditTextFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.updateTimeLabels();
                return Unit.INSTANCE;
            }
            default:
            {
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The argument is cast before the null check, so a non-MusicItem fails with
                // ClassCastException and a null value with NullPointerException.
                Intrinsics.checkNotNullParameter((MusicItem) obj, "it");
                // The wrapped callback's result is discarded; this branch returns Unit.
                callback.invoke((MusicItem) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
