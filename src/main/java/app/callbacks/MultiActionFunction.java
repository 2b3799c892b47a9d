/*
 * A single Function1 dispatches on caseIndex. With 0 it replaces the bitmap of every sticker view
 * whose id matches the StickerInfo id in the given pair. With 1 it shares the exported video
 * through a chooser, using a FileProvider URI. Any other value opens TextToolFragment's add
 * dialog. Every case returns Unit.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import app.editor2.TextToolFragment;
import app.ui.binding.EditImageBinding;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    public final Object target;
    public final int caseIndex;

    public MultiActionFunction(int caseIndex, Object target) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p) {
        switch (caseIndex) {
            case 0: {
                EditImageActivity activity = (EditImageActivity) target;
                Pair pair = (Pair) p;
                int i = EditImageActivity.defaultIndex;
                int stickerId = ((StickerInfo) pair.getFirst()).getId();
                EditImageBinding binding = (EditImageBinding) activity.binding;
                ViewGroup viewGroup = binding.stickerContainer;
                // Every child is checked: each one with a matching id is updated, and none is when
                // nothing matches. The ids come from DispatchFunction case 0.
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    View view = viewGroup.getChildAt(index);
                    // getChildAt returns null for an index outside the child range, which is
                    // reported as IndexOutOfBoundsException.
                    if (view == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    if (view.getId() == stickerId) {
                        // The cast assumes that any child with a sticker id is a StickerView.
                        StickerView stickerView = (StickerView) view;
                        Bitmap bitmap = (Bitmap) pair.getSecond();
                        int zero = StickerView.ZERO_VALUE;
                        stickerView.setBitmapScaled(bitmap, false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ExportVideoFragment fragment = (ExportVideoFragment) target;
                View it = (View) p;
                int i = ExportVideoFragment.defaultValue;
                // Sharing goes ahead only when checkExportPrerequisites returns false, and a null
                // context or output path makes the click do nothing.
                if (!fragment.checkExportPrerequisites()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String path = fragment.getOutputPath();
                        if (path != null) {
                            // The authority must match a FileProvider declared for the app, and
                            // getUriForFile throws IllegalArgumentException for a file outside its
                            // configured paths.
                            Uri uri = FileProvider.getUriForFile(context, "com.dorvetor.videomaker.fileprovider", new File(path));
                            // The builder sends the content URI as the stream with type video/mp4,
                            // and startChooser wraps it in a chooser titled with the share string.
                            ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(context);
                            shareBuilder.setStream(uri);
                            shareBuilder.setType("video/mp4");
                            shareBuilder.setChooserTitle(fragment.getString(R.string.txt_title_share_video));
                            shareBuilder.startChooser();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                TextToolFragment fragment = (TextToolFragment) target;
                View it = (View) p;
                int i = TextToolFragment.DEFAULT_INDEX;
                fragment.showAddDialog();
                return Unit.INSTANCE;
            }
        }
    }
}
