/*
 * Completes the image-edit screen after a bitmap save. It logs the saved path and detail and puts
 * the path in a result intent under "extra_image_path". It launches the activity's
 * hideLoadingAction through LaunchMainTask on the main dispatcher, then sets RESULT_OK with the
 * intent and finishes.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import android.content.Intent;
import android.util.Log;

import com.dorvetor.videomaker.activity.EditImageActivity;
import kotlin.jvm.functions.Function0;

import app.extensions.LaunchMainTask;

public final class SaveImageResultHandler implements Function2 {

    public SaveImageResultHandler(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    public final EditImageActivity activity;

    @Override
    public final Object invoke(Object imagePath, Object detail) {
        final EditImageActivity editImageActivity = activity;
        final String path = (String) imagePath;
        final String detailText = (String) detail;
        Log.e("HNV123", "saveBitmap done: " + path + "_____" + detailText);
        Intent intent = new Intent();
        intent.putExtra("extra_image_path", path);
        Function0<Unit> task = editImageActivity.hideLoadingAction;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launching only schedules the task. When this handler runs on the main thread, setResult
        // and finish below run before the loading action does.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchMainTask(task, null));
        // -1 is RESULT_OK; the caller reads the saved image's path from the extra.
        editImageActivity.setResult(-1, intent);
        editImageActivity.finish();
        return Unit.INSTANCE;
    }
}
