package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.quality.Quality;
import app.rename.ExportQualityDialog;
import app.extensions.ContextExKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.MusicItem;

/**
 * Callback selected by kind. 0 opens the export quality dialog, 1 opens the store page, and any
 * other value forwards a picked music path. The target's type must match the kind.
 */
public final class SlideshowCallbacks implements xg.l_2 {
    public final int kind;
    public final Object target;

    public SlideshowCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object arg) {
        switch (this.kind) {
            case 0:
                View view = (View) arg;
                int i = EditSlideshowActivity.TOOL_START_INDEX;
                EditSlideshowActivity this$0 = (EditSlideshowActivity) target;
                yg.j_2.f(this$0, "this$0");
                yg.j_2.f(view, "it");
                // Playback is paused before the dialog opens, so the preview does not keep running
                // behind it.
                this$0.getViewModel().pausePlayback();

                // The current value of animItems becomes the quality the dialog starts from.
                Quality quality = (Quality) this$0.getViewModel().animItems.getValue();
                EditSlideshowValueHandler callback = new EditSlideshowValueHandler(0, this$0);
                ExportQualityDialog dialog = new ExportQualityDialog(this$0, quality, callback);
                dialog.show();
                return kg.p_2.a;
            case 1:
                View view2 = (View) arg;
                int i2 = HomeFragment.DEFAULT_INT;
                Fragment this$02 = (HomeFragment) target;
                yg.j_2.f(this$02, "this$0");
                yg.j_2.f(view2, "it");
                androidx.fragment.app.x_2 activity = this$02.j();
                // A fragment that is not attached has no activity, and the click is then ignored.
                if (activity != null) {
                    String string = this$02.q(R.string.package_name_photo);
                    yg.j_2.e(string, "getString(...)");
                    ContextExKt.openPlayStore(activity, string);
                }
                return kg.p_2.a;
            default:
                // The target is another callback here. It receives only the item's path, not the
                // MusicItem.
                MusicItem newItem = (MusicItem) arg;
                xg.l_2 successAudio = (xg.l_2) target;
                yg.j_2.f(successAudio, "$successAudio");
                yg.j_2.f(newItem, "newItem");
                successAudio.b(newItem.getPath());
                return kg.p_2.a;
        }
    }
}
