package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.EditImageActivity$b$a;

import app.extensions.SafeLaunchBlock;

/**
 * Runs once the edited bitmap is saved. It sends the path back to the caller and closes this
 * screen.
 */
public final class SaveImageResultHandler implements xg.p_2 {

    public SaveImageResultHandler(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    public final EditImageActivity activity;

    @Override
    public final Object o(Object imagePath, Object detail) {
        final EditImageActivity editImageActivity = activity;
        final String path = (String) imagePath;
        final String detailText = (String) detail;
        Log.e("HNV123", "saveBitmap done: " + path + "_____" + detailText);
        Intent intent = new Intent();
        // The caller gets the saved path under the extra_image_path key.
        intent.putExtra("extra_image_path", path);
        EditImageActivity$b$a task = new EditImageActivity$b$a(editImageActivity, null);
        oh.c_2 dispatcher = hh.t0_2.a;
        // The follow-up task, wrapped in SafeLaunchBlock, is started before the screen finishes.
        com.google.android.gms.internal.ads.w_2.c(hh.f0_2.a(mh.s_2.a), null, new SafeLaunchBlock(task, null), 3);
        // -1 is Activity.RESULT_OK. setResult has to run before finish, or the caller never
        // receives the result.
        editImageActivity.setResult(-1, intent);
        editImageActivity.finish();
        return kg.p_2.a;
    }
}
