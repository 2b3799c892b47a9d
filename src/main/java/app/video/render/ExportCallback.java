/*
 * Implements a Kotlin single-argument callback whose behaviour is picked by lambdaId, with capture
 * holding the object the chosen branch acts on. Branch 0 forwards a progress value to a
 * MediaSource's listener. Branch 1 handles an export request from the slideshow editor. Any other
 * id moves a finished temporary video to its final place through the export view model. In branch
 * 1 the order is fixed: the view model prepares the export and clears selections, the bottom
 * panels are hidden, and free storage is checked. Only after that are stickers and the collage
 * layout gathered and handed to an EditSlideshowExportHandler. Every branch returns Unit.
 */
package app.video.render;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.callbacks.EditSlideshowExportHandler;
import app.collage.ImagePlacement;
import app.ui.binding.EditSlideshowBinding;
import app.media.MediaFiles;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videomaker.ui.customview.frame.PathData;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;

import app.extensions.ViewExKt;

import java.io.File;
import java.util.ArrayList;

public final class ExportCallback implements Function1 {
    /**
     * Selects the branch in invoke; capture must be of the type that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int lambdaId;
    public final Object capture;

    public ExportCallback(int lambdaId, Object capture) {
        this.lambdaId = lambdaId;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.lambdaId) {
            case 0:
                // it must be a Double progress value; a null listener makes this branch do nothing
                // beyond returning Unit.
                MediaSource source = (MediaSource) this.capture;
                double progress = (Double) it;
                Intrinsics.checkNotNullParameter(source, "this$0");
                MediaSource.ProgressListener progressListener = source.progressListener;
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
                return Unit.INSTANCE;
            case 1:
                EditSlideshowActivity activity = (EditSlideshowActivity) this.capture;
                View view = (View) it;
                int toolStartIndex = EditSlideshowActivity.TOOL_START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // These steps run before the storage check, so selections are cleared and both
                // bottom panels are hidden even when the export is then refused.
                activity.getViewModel().prepareExport();
                if (activity.getViewModel().firstSelection.getValue() != null) {
                    activity.getViewModel().clearFirstSelection();
                }
                if (activity.getViewModel().secondSelection.getValue() != null) {
                    activity.getViewModel().clearSecondSelection();
                }
                ViewBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout frameBottomTwo = ((EditSlideshowBinding) binding).frameBottomTwo;
                Intrinsics.checkNotNullExpressionValue(frameBottomTwo, "frameBottomTwo");
                ViewExKt.gone(frameBottomTwo);
                ViewBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                FrameLayout frameBottomOne = ((EditSlideshowBinding) binding2).frameBottomOne;
                Intrinsics.checkNotNullExpressionValue(frameBottomOne, "frameBottomOne");
                ViewExKt.gone(frameBottomOne);
                // Estimated output size from the duration, compared against free space with a 10 MB margin
                float totalDuration = activity.getViewModel().getTotalDuration();
                double pow = Math.pow(10.0f, 6);
                float estimatedSize = ((float) 10000000) / ((float) pow);
                // Worked example: 10000000 / 10^6 = 10, divided by 8 gives 1.25. A totalDuration
                // of 60000 therefore gives 75000, which becomes 75 after the division by 1000
                // below and needs more than 85 of free space to pass.
                estimatedSize = (estimatedSize / 8) * totalDuration;
                File file = MediaFiles.externalStorageDir;
                // Fallback kept when StatFs throws, so a failed query lets the export go ahead
                // unless the estimate is very large.
                float freeSpaceMb = 100000.0f;
                try {
                    File dir = MediaFiles.externalStorageDir;
                    StatFs statFs = new StatFs(dir != null ? dir.getPath() : null);
                    // Available bytes are converted to mebibytes by dividing by 1024 * 1024.
                    freeSpaceMb = ((float) (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong())) / 1048576.0f;
                } catch (Exception ignored) {
                }
                float estimatedSizeMb = estimatedSize / 1000.0f;
                if (estimatedSizeMb + 10 > freeSpaceMb) {
                    int messageRes = R.string.memory_not_enough_to_save;
                    // Duration 1 is Toast.LENGTH_LONG; no export is started on this path.
                    Toast.makeText(activity, activity.getString(messageRes), 1).show();
                } else {
                    ArrayList<View> listStickerView = new ArrayList<>();
                    ViewBinding binding3 = activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    ViewGroup stickerContainer = ((EditSlideshowBinding) binding3).stickerContainer;
                    Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
                    // Only StickerView children are kept, in container order; a null child throws
                    // IndexOutOfBoundsException.
                    for (int index = 0; index < stickerContainer.getChildCount(); index++) {
                        View child = stickerContainer.getChildAt(index);
                        if (child == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        if (child instanceof StickerView) {
                            listStickerView.add(child);
                        }
                    }
                    ViewBinding binding4 = activity.binding;
                    Intrinsics.checkNotNull(binding4);
                    EditSlideshowBinding editSlideshowBinding = (EditSlideshowBinding) binding4;
                    EditSlideshowExportHandler editSlideshowExportHandler = new EditSlideshowExportHandler(activity, listStickerView);
                    FrameCollagePuzzleView animDownloadFrame = editSlideshowBinding.animDownloadFrame;
                    // Collect the collage layout; it is only passed on when at least one item has a path
                    ArrayList<Matrix> matrixList = new ArrayList<>();
                    ArrayList<PathData> pathDataList = new ArrayList<>();
                    ArrayList<RectF> rectList = new ArrayList<>();
                    int frameWidth = 0;
                    int frameHeight = 0;
                    // Every item adds one matrix copy and one bitmap-size rectangle, but a
                    // PathData only when both label and position are non-null, so pathDataList can
                    // be shorter than the other two lists.
                    for (ImagePlacement item : (ArrayList<ImagePlacement>) animDownloadFrame.items) {
                        matrixList.add(new Matrix(item.matrix));
                        String pathName = item.label;
                        if (pathName != null) {
                            String pathData = item.position;
                            if (pathData != null) {
                                pathDataList.add(new PathData(pathData, pathName));
                            }
                        }
                        Bitmap bitmap = item.bitmap;
                        boolean hasBitmap = bitmap != null && !bitmap.isRecycled();
                        // A null or recycled bitmap is recorded as a 0 by 0 rectangle, so the list
                        // keeps one entry per item.
                        rectList.add(new RectF(0.0f, 0.0f, hasBitmap ? bitmap.getWidth() : 0, hasBitmap ? bitmap.getHeight() : 0));
                        // Width and height each come from the first item whose source value is
                        // non-zero.
                        if (frameWidth == 0) {
                            frameWidth = item.sourceWidth;
                        }
                        if (frameHeight == 0) {
                            frameHeight = item.sourceHeight;
                        }
                    }
                    FrameCollagePuzzleView.FrameCollagePuzzleData frameCollageData = null;
                    if (!pathDataList.isEmpty()) {
                        frameCollageData = new FrameCollagePuzzleView.FrameCollagePuzzleData(0);
                        frameCollageData.parentWidth = frameWidth;
                        frameCollageData.parentHeight = frameHeight;
                        frameCollageData.matrixList = matrixList;
                        frameCollageData.pathDataList = pathDataList;
                        frameCollageData.bitmapSizeDisplayList = rectList;
                    }
                    // Receives null when no item had path data, so no collage layout is passed.
                    editSlideshowExportHandler.invoke(frameCollageData);
                }
                return Unit.INSTANCE;
            default:
                ExportSlideShowViewModel viewModel = (ExportSlideShowViewModel) this.capture;
                String path = (String) it;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(path, "it");
                // Reached for every lambdaId other than 0 and 1; it must be a non-null path
                // string.
                viewModel.moveTempVideoToFinalDest(path);
                return Unit.INSTANCE;
        }
    }
}
