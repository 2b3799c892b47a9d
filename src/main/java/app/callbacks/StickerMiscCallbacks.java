/*
 * One-argument Kotlin function that carries out one of four actions, chosen by kind. Kind 0
 * removes the image editor's sticker views that match a sticker's id. Kind 1 opens the video
 * player on the exported file, reading its duration from the file's metadata. Kind 2 refreshes a
 * duration sticker fragment's labels. Any other kind marks a sticker as selected in the text
 * tool's sticker view model. Kind and target are fixed at construction, and each branch casts the
 * target to the type it needs, so a mismatched pair fails with ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import app.sticker.DurationStickerFragment;
import app.editor2.TextToolFragment;
import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.VideoPlayerActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.io.File;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerMiscCallbacks implements Function1 {
    /**
     * Selects the branch; any value other than 0, 1 or 2 goes to the sticker selection branch.
     */
    public final int kind;
    public final Object target;

    public StickerMiscCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                StickerInfo stickerInfo = (StickerInfo) arg;
                int i = EditImageActivity.defaultIndex;
                EditImageActivity this$0 = (EditImageActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null sticker is accepted and does nothing; the binding is required only when a
                // sticker is given.
                if (stickerInfo != null) {
                    ViewBinding viewBinding = this$0.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ViewGroup stickerContainer = ((EditImageBinding) viewBinding).stickerContainer;
                    Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
                    int index = 0;
                    // getChildCount is read on every pass, so the bound shrinks as views are
                    // removed and the scan never indexes past the end.
                    while (index < stickerContainer.getChildCount()) {
                        int next = index + 1;
                        View child = stickerContainer.getChildAt(index);
                        if (child == null) throw new IndexOutOfBoundsException();
                        if (child.getId() == stickerInfo.getId()) {
                            // The binding is fetched again for the removal and must still be
                            // non-null, or checkNotNull throws.
                            ViewBinding currentBinding = this$0.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            ((EditImageBinding) currentBinding).stickerContainer.removeView(child);
                        }
                        index = next;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                View view = (View) arg;
                int i2 = ExportVideoFragment.defaultValue;
                ExportVideoFragment this$02 = (ExportVideoFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The output path must be non-null and non-empty before anything else runs;
                // otherwise the click is ignored.
                if (this$02.getOutputPath() != null) {
                    String outputPath = this$02.getOutputPath();
                    Intrinsics.checkNotNull(outputPath);
                    if (outputPath.length() > 0) {
                        String videoPath = this$02.getOutputPath();
                        if (videoPath != null) {
                            String videoDuration = null;
                            // Metadata failures are caught and logged, which leaves the duration
                            // null, so the item is built with duration 0.
                            try {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                try {
                                    mediaMetadataRetriever.setDataSource(videoPath);
                                    videoDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                } finally {
                                    // release runs in finally so the retriever is freed even when
                                    // setDataSource or extraction throws.
                                    mediaMetadataRetriever.release();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String name = new File(videoPath).getName();
                            Intrinsics.checkNotNull(name);
                            // The file name must contain .mp4, since it is cut at the last
                            // occurrence: clip.mp4 becomes clip, and a.mp4.mp4 becomes a.mp4.
                            String videoName = name.substring(0, name.lastIndexOf(".mp4"));
                            Intrinsics.checkNotNullExpressionValue(videoName, "substring(...)");
                            // The metadata duration text is parsed as a long when present and
                            // falls back to 0 when nothing was read.
                            VideoItem videoItem = new VideoItem(videoDuration != null ? Long.parseLong(videoDuration) : 0L, 0L, videoName, videoPath, false);

                            int i3 = VideoPlayerActivity.DEFAULT_INDEX;
                            // The clicked view's context starts the player, and the item goes in
                            // the intent under the extra_video_preview key.
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra("extra_video_preview", videoItem);
                            context.startActivity(intent);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((Long) arg).longValue();
                int i4 = DurationStickerFragment.INITIAL_INDEX;
                DurationStickerFragment this$03 = (DurationStickerFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The argument must be a non-null Long, or the unboxing throws before the labels
                // are refreshed.
                this$03.updateTimeLabels();
                return Unit.INSTANCE;
            default:
                StickerInfo stickerInfo2 = (StickerInfo) arg;
                int i5 = TextToolFragment.DEFAULT_INDEX;
                TextToolFragment this$04 = (TextToolFragment) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(stickerInfo2, "it");
                StickerViewModel stickerViewModel = this$04.stickerViewModel;
                // An unassigned stickerViewModel throws an UninitializedPropertyAccessException
                // naming the property; that call always throws, so the throw null after it is
                // never reached.
                if (stickerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                    throw null;
                }
                stickerViewModel.setSelectedId(stickerInfo2.getId());
                return Unit.INSTANCE;
        }
    }
}
