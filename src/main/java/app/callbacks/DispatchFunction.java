package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
// [not in the build yet] import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
// [not in the build yet] import android.graphics.Bitmap;
// [not in the build yet] import android.util.Log;
import android.view.View;

import com.dorvetor.videomaker.R;
// [not in the build yet] import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
// [not in the build yet] import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.MusicItem;
// [not in the build yet] import com.dorvetor.videomaker.model.StickerInfo;
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView;

// [not in the build yet] import app.editor2.TextToolFragment;
import app.extensions.ViewExKt;
// [not in the build yet] import app.ui.binding.EditImageBinding;
import app.ui.binding.ActivityMusicBinding;
import app.ui.binding.SplittingBinding;

/**
 * Runs one of four actions chosen by caseIndex. target must be the type that case casts it to, and
 * any index other than 0, 1 or 2 runs the text-tool branch.
 */
public final class DispatchFunction implements Function1 {
    public final int caseIndex;
    public final Object target;

    public DispatchFunction(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (caseIndex) {
            case 0: {
// [not in the build yet]                 EditImageActivity activity = (EditImageActivity) target;
// [not in the build yet]                 Pair pair = (Pair) p;
// [not in the build yet]                 int i = EditImageActivity.defaultIndex;
// [not in the build yet]                 // The sticker view is added even when the bitmap is null. In that case it gets no
// [not in the build yet]                 // bitmap and its matrix stays untouched.
// [not in the build yet]                 StickerView sticker = new StickerView(activity, null);
// [not in the build yet]                 Bitmap image = (Bitmap) pair.d;
// [not in the build yet]                 StickerInfo info = (StickerInfo) pair.a;
// [not in the build yet]                 // Items that are not stickers start in edit mode with their border shown.
// [not in the build yet]                 boolean showBorder = !info.isSticker();
// [not in the build yet]                 Integer bitmapHeight = null;
// [not in the build yet]                 EditImageBinding viewBinding = (EditImageBinding) activity.binding;
// [not in the build yet]                 int width = viewBinding.j.getWidth();
// [not in the build yet]                 EditImageBinding viewBinding2 = (EditImageBinding) activity.binding;
// [not in the build yet]                 int height = viewBinding2.j.getHeight();
// [not in the build yet]                 Integer bitmapWidth = image != null ? Integer.valueOf(image.getWidth()) : null;
// [not in the build yet]                 if (image != null) {
// [not in the build yet]                     bitmapHeight = Integer.valueOf(image.getHeight());
// [not in the build yet]                 }
// [not in the build yet]                 StringBuilder message = androidx.recyclerview.widget.r_2.b("setBitmap: ", width, " --- parentHeight: ", height, " -- bitmapW: ");
// [not in the build yet]                 message.append(bitmapWidth);
// [not in the build yet]                 message.append(" -- bitmapH: ");
// [not in the build yet]                 message.append(bitmapHeight);
// [not in the build yet]                 Log.e("HNV123", message.toString());
// [not in the build yet]                 if (image != null) {
// [not in the build yet]                     // Scale down to the container width when the bitmap is wider, then center it
// [not in the build yet]                     if (image.getWidth() > width) {
// [not in the build yet]                         // postScale comes before postTranslate, so the offset is in scaled pixels.
// [not in the build yet]                         // Example: a 1080x1920 container and a 2160x1440 bitmap give min 0.5, a
// [not in the build yet]                         // 1080x720 image and a translate of (0, 600). Only width is compared, so a
// [not in the build yet]                         // tall, narrow bitmap keeps its full size.
// [not in the build yet]                         float min = (float) width / image.getWidth();
// [not in the build yet]                         sticker.matrix.postScale(min, min);
// [not in the build yet]                         sticker.matrix.postTranslate((width / 2.0f) - ((image.getWidth() * min) / 2.0f), (height / 2.0f) - ((image.getHeight() * min) / 2.0f));
// [not in the build yet]                     } else {
// [not in the build yet]                         sticker.matrix.postTranslate(
// [not in the build yet]                                 (width / 2.0f) - (image.getWidth() / 2.0f),
// [not in the build yet]                                 (height / 2.0f) - (image.getHeight() / 2.0f));
// [not in the build yet]                     }
// [not in the build yet]                     sticker.bitmap = image;
// [not in the build yet]                     sticker.requestLayout();
// [not in the build yet]                     sticker.setInEdit(showBorder);
// [not in the build yet]                 }
// [not in the build yet]                 // The id ties this view to its StickerInfo. The selection below and later lookups
// [not in the build yet]                 // by sticker id depend on it being set first.
// [not in the build yet]                 sticker.setId(info.getId());
// [not in the build yet]                 sticker.setEnabled(true);
// [not in the build yet]                 EditImageBinding viewBinding3 = (EditImageBinding) activity.binding;
// [not in the build yet]                 int width2 = viewBinding3.j.getWidth();
// [not in the build yet]                 EditImageBinding viewBinding4 = (EditImageBinding) activity.binding;
// [not in the build yet]                 int height2 = viewBinding4.j.getHeight();
// [not in the build yet]                 sticker.mWidth = width2;
// [not in the build yet]                 sticker.mHeight = height2;
// [not in the build yet]                 sticker.invalidate();
// [not in the build yet]                 EditImageBinding viewBinding5 = (EditImageBinding) activity.binding;
// [not in the build yet]                 viewBinding5.j.addView(sticker);
// [not in the build yet]                 sticker.setOperationListener(new StickerEditListener(activity, pair));
// [not in the build yet]                 activity.getEditViewModel().selectSticker(sticker.getId());
// [not in the build yet]                 return Unit.INSTANCE;
            }
            case 1: {
                MusicActivity activity = (MusicActivity) target;
                View it = (View) p;
                int i = MusicActivity.TAB_POPULAR;
                // Playback stops before any branch, so the preview is silent while cutting and
                // after the activity finishes.
                activity.getViewModel().stopPlayback();
                MusicItem currentSong = activity.getViewModel().currentSong;
                if (currentSong != null) {
                    // A trimmed song has to be cut before it is returned
                    if (currentSong.getAudioStartTime() != 0L || currentSong.getAudioEndTime() != currentSong.getDuration()) {
                        // The splitting overlay is shown only when both the binding and the
                        // overlay exist. The cut itself runs in a coroutine.
                        ActivityMusicBinding binding = (ActivityMusicBinding) activity.binding;
                        if (!(binding == null || binding.viewSplitting == null)) {
                            SplittingBinding viewBinding5 = binding.viewSplitting;
                            ViewExKt.showRoot(viewBinding5);
                        }
                        activity.setStatusBarColor2(R.color.maastricht_blue);
                        activity.hasUnsavedChanges = true;
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new SplitMusicCoroutine(currentSong, activity, null));
                    } else {
                        // An untrimmed song goes back unchanged under "extra_music" with result
                        // -1, which is RESULT_OK.
                        Intent data = new Intent();
                        data.putExtra("extra_music", currentSong);
                        activity.setResult(-1, data);
                        activity.finish();
                    }
                } else {
                    // With no song selected, the activity closes without setting a result.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 2: {
// [not in the build yet]                 ExportVideoFragment fragment = (ExportVideoFragment) target;
// [not in the build yet]                 View view = (View) p;
// [not in the build yet]                 int i = ExportVideoFragment.defaultValue;
// [not in the build yet]                 // Shares directly to the fixed package name given here.
// [not in the build yet]                 ExportVideoFragment.shareToPackage(fragment, "com.pinterest");
// [not in the build yet]                 return Unit.INSTANCE;
            }
            default: {
// [not in the build yet]                 TextToolFragment fragment = (TextToolFragment) target;
// [not in the build yet]                 StickerInfo info = (StickerInfo) p;
// [not in the build yet]                 int i = TextToolFragment.DEFAULT_INDEX;
// [not in the build yet]                 // Any StickerInfo passed in leads to a refresh of the whole list.
// [not in the build yet]                 fragment.updateStickerList();
// [not in the build yet]                 return Unit.INSTANCE;
                throw new IllegalStateException("kind " + caseIndex);
            }
        }
    }
}
