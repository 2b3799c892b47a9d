package app.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.audio.ReplaceImageLambda;
import app.editor2.EditToolFragment;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result of the image editor opened from the slideshow editor's Edit: when the editor saved a
 * photo (RESULT_OK with extra_image_path), the selected slide shows the saved photo instead of the
 * old one (EditSlideshowViewModel.replaceImage, ReplaceImageLambda).
 */
public final class TrimImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditToolFragment fragment;

    public TrimImageResultCallback(EditToolFragment editToolFragment) {
        this.fragment = editToolFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent intent = result.getData();
        // -1 is Activity.RESULT_OK; a save that failed hands back no path.
        if (result.getResultCode() != -1 || intent == null) {
            return;
        }
        String path = intent.getStringExtra("extra_image_path");
        if (path == null || path.isEmpty()) {
            return;
        }
        EditSlideshowViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ReplaceImageLambda(viewModel, path, null));
    }
}
