/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 treats target as an
 * EditToolFragment and handles the add-photos click: it opens PickPhotoActivity through
 * pickImageLauncher unless the slideshow already holds 100 items. Any other kind treats target as
 * a SlideShowVideoExporter and the argument as an Integer position, and passes that frame's
 * FrameData to frameSource.
 */
package app.editor2;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.export.SlideShowConfig;
import app.export.SlideShowVideoExporter;
import app.extensions.ContextExKt;

import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.model.FrameData;

public final class ViewClickHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object objView) {
        switch (kind) {
            case 0: {
                EditToolFragment editToolFragment = (EditToolFragment) target;
                View view = (View) objView;
                int i = EditToolFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(editToolFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The cap is 100 items. At 100 or more only the toast shows; at 99 the picker
                // still opens.
                if (editToolFragment.getViewModel().slideShow.items.size() >= 100) {
                    ContextExKt.showToastRes(editToolFragment.requireContext(), com.dorvetor.videomaker.R.string.cannot_select_more, 0);
                } else {
                    // refresh is called before the picker opens, and only when the cap is not
                    // reached.
                    editToolFragment.getViewModel().refresh();
                    Intent intent = new Intent(editToolFragment.requireContext(), PickPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
                    bundle.putInt("TYPE_CLICK_NEXT", 2);
                    // The picker is told the click type (2) and how many images the slideshow held
                    // before adding, inside a bundle under key_bundle.
                    bundle.putInt("NUMBER_IMAGE_BEFORE_ADD", editToolFragment.getViewModel().slideShow.items.size());
                    intent.putExtra("key_bundle", bundle);
                    ActivityResultLauncher launcher = editToolFragment.pickImageLauncher;
                    // With no launcher registered, the click does nothing further.
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SlideShowVideoExporter slideShowVideoExporter = (SlideShowVideoExporter) target;
                // This unboxes the position, so a null Integer throws NullPointerException.
                int position = (Integer) objView;
                Intrinsics.checkNotNullParameter(slideShowVideoExporter, "this$0");
                // The frame data is fetched even when frameSource is null, in which case it is
                // then discarded.
                FrameData frameData = slideShowVideoExporter.slideShow.getFrameData(position);
                SlideShowConfig slideShowConfig = slideShowVideoExporter.frameSource;
                if (slideShowConfig != null) {
                    slideShowConfig.onFrameSelected(frameData);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
