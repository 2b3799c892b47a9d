package app.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.w0_2;

import app.audio.AddNewSlideJob;
import app.editor2.EditToolFragment;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;

/**
 * Serves two roles: a picker result callback when target is an EditToolFragment, and a forwarder
 * when target is a function.
 */
public final class ImagePickResultHandler implements ga.f_2, e.a_2 {
    public final Object target;

    public ImagePickResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        EditToolFragment editToolFragment = (EditToolFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EditToolFragment.INDEX_NONE;
        yg.j_2.f(editToolFragment, "this$0");
        yg.j_2.f(activityResult, "result");
        // -1 is Activity.RESULT_OK, so cancelled or failed picks change nothing.
        if (activityResult.a == -1) {
            Intent intent = activityResult.d;
            if (intent != null) {
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("extra_image_path_list");
                // A missing list becomes empty, so a new slide job still starts.
                if (parcelableArrayListExtra == null) {
                    parcelableArrayListExtra = new ArrayList<>();
                }
                EditSlideshowViewModel viewModel = editToolFragment.getViewModel();
                // Cancel a running slide job before adding the picked images
                hh.q1_2 addSlideJob = viewModel.addSlideJob;
                if (addSlideJob != null) {
                    addSlideJob.f0(null);
                }
                com.google.android.gms.internal.ads.w_2.c(w0_2.a(viewModel), null,
                        new AddNewSlideJob(viewModel, parcelableArrayListExtra, null), 3);
                // updateThumbs runs right after the job is handed off.
                editToolFragment.updateThumbs();
            }
        }
    }

    @Override
    public final void b(Object obj) {
        // Passes the value unchanged to the wrapped function.
        xg.l_2 function = (xg.l_2) this.target;
        int i = SettingFragment.INITIAL_INDEX;
        yg.j_2.f(function, "$tmp0");
        function.b(obj);
    }
}
