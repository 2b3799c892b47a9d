/*
 * A single Function1 dispatches on caseIndex to one of four callbacks, each casting target and its
 * argument to its own types. With 0 it builds a StickerView from a (StickerInfo, Bitmap) pair,
 * fits and centres it in EditImageActivity's sticker container, adds it and selects it. With 1 it
 * finishes the song choice in MusicActivity, either returning the song directly or splitting a
 * trimmed song in the background. With 2 it shares the export to the Pinterest package. Any other
 * value refreshes TextToolFragment's sticker list. Every case returns Unit.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import app.editor2.TextToolFragment;
import app.extensions.ViewExKt;
import app.ui.binding.EditImageBinding;
import app.ui.binding.ActivityMusicBinding;
import app.ui.binding.SplittingBinding;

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
                EditImageActivity activity = (EditImageActivity) target;
                Pair pair = (Pair) p;
                int i = EditImageActivity.defaultIndex;
                StickerView sticker = new StickerView(activity, null);
                Bitmap image = (Bitmap) pair.getSecond();
                StickerInfo info = (StickerInfo) pair.getFirst();
                // Edit mode is switched on through setInEdit only when the info is not a sticker.
                boolean showBorder = !info.isSticker();
                Integer bitmapHeight = null;
                EditImageBinding viewBinding = (EditImageBinding) activity.binding;
                int width = viewBinding.stickerContainer.getWidth();
                EditImageBinding viewBinding2 = (EditImageBinding) activity.binding;
                int height = viewBinding2.stickerContainer.getHeight();
                // The bitmap may be null. Its sizes are then logged as null and the matrix and
                // bitmap setup is skipped, but the view is still added to the container.
                Integer bitmapWidth = image != null ? Integer.valueOf(image.getWidth()) : null;
                if (image != null) {
                    bitmapHeight = Integer.valueOf(image.getHeight());
                }
                StringBuilder message = new StringBuilder("setBitmap: ").append(width).append(" --- parentHeight: ").append(height).append(" -- bitmapW: ");
                message.append(bitmapWidth);
                message.append(" -- bitmapH: ");
                message.append(bitmapHeight);
                Log.e("HNV123", message.toString());
                if (image != null) {
                    // Scale down to the container width when the bitmap is wider, then center it
                    if (image.getWidth() > width) {
                        // For example, a 1080x1920 container and a 2160x1000 bitmap give min 0.5.
                        // The scaled image is 1080x500, so the translation is (540-540, 960-250),
                        // which is (0, 710).
                        float min = (float) width / image.getWidth();
                        // Scaling is applied before translating so the offsets are in container
                        // pixels and are not scaled themselves.
                        sticker.matrix.postScale(min, min);
                        sticker.matrix.postTranslate((width / 2.0f) - ((image.getWidth() * min) / 2.0f), (height / 2.0f) - ((image.getHeight() * min) / 2.0f));
                    } else {
                        // A bitmap no wider than the container keeps its size and is only centred;
                        // a taller bitmap is not scaled down here.
                        sticker.matrix.postTranslate(
                                (width / 2.0f) - (image.getWidth() / 2.0f),
                                (height / 2.0f) - (image.getHeight() / 2.0f));
                    }
                    sticker.bitmap = image;
                    sticker.requestLayout();
                    sticker.setInEdit(showBorder);
                }
                // The StickerInfo id becomes the view id. MultiActionFunction case 0 later finds
                // the view by this id, and selectSticker uses it here.
                sticker.setId(info.getId());
                sticker.setEnabled(true);
                EditImageBinding viewBinding3 = (EditImageBinding) activity.binding;
                int width2 = viewBinding3.stickerContainer.getWidth();
                EditImageBinding viewBinding4 = (EditImageBinding) activity.binding;
                int height2 = viewBinding4.stickerContainer.getHeight();
                // The sticker is given the container size as its own bounds before it is drawn.
                sticker.mWidth = width2;
                sticker.mHeight = height2;
                sticker.invalidate();
                EditImageBinding viewBinding5 = (EditImageBinding) activity.binding;
                viewBinding5.stickerContainer.addView(sticker);
                // The listener gets the same pair, so later edits on this sticker refer to the
                // same StickerInfo.
                sticker.setOperationListener(new StickerEditListener(activity, pair));
                activity.getEditViewModel().selectSticker(sticker.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                MusicActivity activity = (MusicActivity) target;
                View it = (View) p;
                int i = MusicActivity.TAB_POPULAR;
                // Preview playback is stopped before the screen either returns the song or starts
                // splitting it.
                activity.getViewModel().stopPlayback();
                MusicItem currentSong = activity.getViewModel().currentSong;
                if (currentSong != null) {
                    // A trimmed song has to be cut before it is returned
                    if (currentSong.getAudioStartTime() != 0L || currentSong.getAudioEndTime() != currentSong.getDuration()) {
                        ActivityMusicBinding binding = (ActivityMusicBinding) activity.binding;
                        // The splitting overlay is shown only when the binding and its
                        // viewSplitting view exist.
                        if (!(binding == null || binding.viewSplitting == null)) {
                            SplittingBinding viewBinding5 = binding.viewSplitting;
                            ViewExKt.showRoot(viewBinding5);
                        }
                        activity.setStatusBarColor2(R.color.maastricht_blue);
                        activity.hasUnsavedChanges = true;
                        // The split runs on the IO dispatcher within the activity's lifecycle
                        // scope, and SplitMusicCoroutine gets both the song and the activity.
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new SplitMusicCoroutine(currentSong, activity, null));
                    } else {
                        // An untrimmed song is handed back in the "extra_music" extra, and the
                        // activity finishes.
                        Intent data = new Intent();
                        data.putExtra("extra_music", currentSong);
                        activity.setResult(-1, data);
                        activity.finish();
                    }
                } else {
                    // With no song chosen, the activity finishes without setting a result.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ExportVideoFragment fragment = (ExportVideoFragment) target;
                View view = (View) p;
                int i = ExportVideoFragment.defaultValue;
                ExportVideoFragment.shareToPackage(fragment, "com.pinterest");
                return Unit.INSTANCE;
            }
            default: {
                TextToolFragment fragment = (TextToolFragment) target;
                StickerInfo info = (StickerInfo) p;
                int i = TextToolFragment.DEFAULT_INDEX;
                fragment.updateStickerList();
                return Unit.INSTANCE;
            }
        }
    }
}
