/*
 * One Function0 that serves two unrelated actions, chosen by kind. For kind 0 the payload is an
 * EditMusicBottomFragment: if a change is pending, it applies it, closes, and cancels the ffmpeg
 * job stored in mediaHolder. For any other kind the payload is a Context, and the sticker edit
 * icon is drawn into a new ARGB_8888 bitmap of the drawable's intrinsic size.
 */
package editmusic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.arthenica.mobileffmpeg.Config;
import com.dorvetor.videomaker.ui.customview.StickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.appcompat.content.res.AppCompatResources;

public final class CancelOrIconLoader implements Function0 {
    /**
     * Selects the branch in invoke; the payload must be the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public CancelOrIconLoader(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                EditMusicBottomFragment fragment = (EditMusicBottomFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is cleared first, so a second invoke, or SplitSuccessCoroutine (which
                // checks the same flag), finds nothing pending and does nothing.
                if (fragment.hasChanged) {
                    fragment.hasChanged = false;
                    fragment.applyAndClose();
                    // Stops the split that is still running
                    if (fragment.mediaHolder != null) {
                        Config.nativeCancel();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) payload;
                int zeroValue = StickerView.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(context, "$context");
                Drawable drawable = AppCompatResources.getDrawable(context, com.dorvetor.videomaker.R.drawable.ic_edit_sticker);
                Intrinsics.checkNotNull(drawable);
                // The bitmap takes the drawable's intrinsic width and height, and the bounds are
                // set to the whole canvas so the icon fills it exactly.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        }
    }
}
