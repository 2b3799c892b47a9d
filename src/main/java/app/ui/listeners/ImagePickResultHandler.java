/*
 * Plays two unrelated callback roles over one untyped target. As an activity-result callback it
 * expects an EditToolFragment and turns the picked images into new slides. As a Play services
 * success listener it expects a Kotlin function and forwards the result to it. Which cast succeeds
 * depends on which role the instance was registered for.
 */
package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;

import app.audio.AddNewSlideJob;
import app.editor2.EditToolFragment;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import java.util.ArrayList;

public final class ImagePickResultHandler implements OnSuccessListener, ActivityResultCallback {
    public final Object target;

    public ImagePickResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditToolFragment editToolFragment = (EditToolFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EditToolFragment.INDEX_NONE;
        Intrinsics.checkNotNullParameter(editToolFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK. Cancelled or failed picks, and results that carry no data
        // Intent, are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("extra_image_path_list");
                // A missing image list becomes an empty list, so a new slide job is still
                // launched, with nothing to add.
                if (parcelableArrayListExtra == null) {
                    parcelableArrayListExtra = new ArrayList<>();
                }
                EditSlideshowViewModel viewModel = editToolFragment.getViewModel();
                // Cancel a running slide job before adding the picked images
                Job addSlideJob = viewModel.currentJob;
                // currentJob only ever references the latest job, and the launch below overwrites
                // it. An earlier job left uncancelled would keep running with no reference left to
                // stop it.
                if (addSlideJob != null) {
                    addSlideJob.cancel(null);
                }
                final ArrayList pickedImages = parcelableArrayListExtra;
                viewModel.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new AddNewSlideJob(viewModel, pickedImages).run(continuation));
                // updateThumbs is called as soon as the job is launched, not when the job
                // finishes.
                editToolFragment.updateThumbs();
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = (Function1) this.target;
        int i = SettingFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The success result is passed through unchanged, and whatever the function returns is
        // discarded.
        function.invoke(obj);
    }
}
