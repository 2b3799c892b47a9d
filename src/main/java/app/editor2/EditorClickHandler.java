/*
 * One Function1 class serves two callbacks, chosen by kind. Kind 0 treats target as an
 * EditToolFragment and the argument as the clicked View, and opens EditImageActivity for the
 * current slide through trimImageLauncher. Any other kind treats target as a
 * SlideShowVideoExporter and the argument as a Float, which it stores as the duration of
 * frameSource. Pairing a kind with the wrong target type throws ClassCastException at the first
 * cast.
 */
package app.editor2;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import app.export.SlideShow;
import app.export.SlideShowConfig;
import app.export.SlideShowVideoExporter;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

public final class EditorClickHandler implements Function1 {

    public final int kind;
    public final Object target;

    public EditorClickHandler(int kind, Object target) {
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
                Intent intent = new Intent(new Intent(editToolFragment.requireContext(), EditImageActivity.class));
                EditSlideshowViewModel editSlideshowViewModel = editToolFragment.getViewModel();
                int currentIndex = editSlideshowViewModel.getCurrentIndex();
                SlideShow slideShow = editSlideshowViewModel.slideShow;
                String path;
                // The index must lie in 0..count()-1 to give a real path. For example,
                // currentIndex -1 with 3 slides sends an empty string as extra_image_path.
                if (currentIndex >= 0 && currentIndex < slideShow.count()) {
                    path = slideShow.slides.get(currentIndex).getImagePath();
                } else {
                    path = "";
                }
                intent.putExtra("extra_image_path", path);
                ActivityResultLauncher launcher = editToolFragment.trimImageLauncher;
                // If no launcher has been registered, no activity opens, but the refresh below
                // still runs.
                if (launcher != null) {
                    launcher.launch(intent);
                }
                // This refresh runs whether or not the editor was launched.
                editToolFragment.getViewModel().refresh();
                return Unit.INSTANCE;
            }
            default: {
                SlideShowVideoExporter slideShowVideoExporter = (SlideShowVideoExporter) target;
                // This unboxes the Float, so a null argument throws NullPointerException.
                float floatValue = (Float) objView;
                Intrinsics.checkNotNullParameter(slideShowVideoExporter, "this$0");
                SlideShowConfig slideShowConfig = slideShowVideoExporter.frameSource;
                // Without a frameSource the new duration is dropped and nothing else happens.
                if (slideShowConfig != null) {
                    slideShowConfig.duration = floatValue;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
