package app.callbacks;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorvetor.videomaker.R;
// [not in the build yet] import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
// [not in the build yet] import com.dorvetor.videomaker.model.StickerInfo;
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.Pair;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.editor2.DurationToolFragment;
import kotlin.jvm.internal.Intrinsics;
// [not in the build yet] import app.ui.binding.EffectVideoBinding;

/**
 * Kind 0 takes a Pair of StickerInfo and Bitmap, kind 1 a View, and the default branch an Integer
 * index. target must match the kind.
 */
public final class StickerRefreshAndShareHandler implements Function1 {
    public final int kind;
    public final Object target;

    public StickerRefreshAndShareHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
// [not in the build yet]                 EffectVideoActivity activity = (EffectVideoActivity) obj2;
// [not in the build yet]                 Pair pair = (Pair) obj;
// [not in the build yet]                 int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
// [not in the build yet]                 int id = ((StickerInfo) pair.getFirst()).getId();
// [not in the build yet]                 ViewBinding viewBinding = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                 ViewGroup viewGroup = ((EffectVideoBinding) viewBinding).stickerContainer;
// [not in the build yet]                 // The scan covers every child rather than stopping at the first match, so every
// [not in the build yet]                 // child with the sticker's id gets the bitmap.
// [not in the build yet]                 int index = 0;
// [not in the build yet]                 while (index < viewGroup.getChildCount()) {
// [not in the build yet]                     View childAt = viewGroup.getChildAt(index);
// [not in the build yet]                     if (childAt != null) {
// [not in the build yet]                         if (childAt.getId() == id) {
// [not in the build yet]                             Object second = pair.getSecond();
// [not in the build yet]                             Log.e("dbg2222222", "observer: " + second);
// [not in the build yet]                             StickerView stickerView = (StickerView) childAt;
// [not in the build yet]                             // The pair's second value must be a Bitmap or the cast throws. It is
// [not in the build yet]                             // logged before the cast.
// [not in the build yet]                             Bitmap bitmap = (Bitmap) second;
// [not in the build yet]                             int stickerDefaultIndex = StickerView.DEFAULT_INDEX;
// [not in the build yet]                             // The second argument is false here. StickerRefreshHandler passes true
// [not in the build yet]                             // for the same kind of update.
// [not in the build yet]                             stickerView.setBitmapScaled(bitmap, false);
// [not in the build yet]                         }
// [not in the build yet]                         index++;
// [not in the build yet]                     } else {
// [not in the build yet]                         // getChildAt returns null only for an out-of-range index, so a null here
// [not in the build yet]                         // means the child count changed during the scan.
// [not in the build yet]                         throw new IndexOutOfBoundsException();
// [not in the build yet]                     }
// [not in the build yet]                 }
                return Unit.INSTANCE;
            }
            case 1: {
                SettingFragment fragment = (SettingFragment) obj2;
                View view = (View) obj;
                int initialIndex = SettingFragment.INITIAL_INDEX;
                Context context = fragment.getContext();
                // A detached fragment has no context, so the share is skipped.
                if (context != null) {
                    // Any exception while building or starting the share is printed and swallowed.
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        String string = context.getString(R.string.app_name);
                        intent.putExtra("android.intent.extra.SUBJECT", string);
                        // The body is the app name, a blank line, then the store link followed by
                        // another blank line.
                        String str = context.getString(R.string.app_name) + "\n\n";
                        intent.putExtra("android.intent.extra.TEXT",
                                str + "https://play.google.com/store/apps/details?id=com.example.videomaker \n\n");
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DurationToolFragment fragment = (DurationToolFragment) obj2;
                int intValue = (Integer) obj;
                int defaultIndex = DurationToolFragment.DEFAULT_INDEX;
                EditSlideshowViewModel viewModel = (EditSlideshowViewModel) fragment.viewModel.getValue();
                // The value is unboxed, so a null isPlaying value throws NullPointerException.
                boolean booleanValue = (Boolean) viewModel.isPlaying.getValue();
                // Playback is paused while the selection and duration change. It is resumed
                // afterwards only if it was playing before.
                if (booleanValue) {
                    viewModel.pause();
                }
                // The chosen time (ms) becomes every slide's duration.
                viewModel.applyDuration(intValue);
                if (booleanValue) {
                    viewModel.play();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
