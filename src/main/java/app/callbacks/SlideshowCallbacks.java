/*
 * One-argument Kotlin function that carries out one of three actions, chosen by kind. Kind 0
 * pauses slideshow playback and opens an export quality dialog that starts from the current
 * quality. Kind 1 opens the store page for a package name read from string resources. Any other
 * kind passes a chosen music item's path to a wrapped function. Each branch casts the argument and
 * the target, so their types must match the kind.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;

import enums.VideoQuality;
import app.rename.ExportQualityDialog;
import app.extensions.ContextExKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.MusicItem;

public final class SlideshowCallbacks implements Function1 {
    public final int kind;
    public final Object target;

    public SlideshowCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                View view = (View) arg;
                int i = EditSlideshowActivity.TOOL_START_INDEX;
                EditSlideshowActivity this$0 = (EditSlideshowActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // Playback is paused before the dialog opens, and nothing in this branch resumes
                // it.
                this$0.getViewModel().pausePlayback();

                // The current value of videoQuality becomes the quality the dialog starts from.
                VideoQuality quality = this$0.getViewModel().videoQuality.getValue();
                // The dialog reports back to an EditSlideshowValueHandler of kind 0 bound to the
                // same activity.
                EditSlideshowValueHandler callback = new EditSlideshowValueHandler(0, this$0);
                ExportQualityDialog dialog = new ExportQualityDialog(this$0, quality, callback);
                dialog.show();
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) arg;
                int i2 = HomeFragment.DEFAULT_INT;
                Fragment this$02 = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                FragmentActivity activity = this$02.getActivity();
                // A fragment that is not attached has no activity, so the store page is not
                // opened.
                if (activity != null) {
                    String string = this$02.getString(R.string.package_name_photo);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ContextExKt.openPlayStore(activity, string);
                }
                return Unit.INSTANCE;
            default:
                MusicItem newItem = (MusicItem) arg;
                // In this branch the target is the wrapped function, not a UI object; it receives
                // the item's path rather than the item.
                Function1 successAudio = (Function1) target;
                Intrinsics.checkNotNullParameter(successAudio, "$successAudio");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                successAudio.invoke(newItem.getPath());
                return Unit.INSTANCE;
        }
    }
}
