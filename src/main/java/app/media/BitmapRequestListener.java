package app.media;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorvetor.videomaker.activity.EditImageActivity;

import app.ui.ListenerRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards image request results to the listener on the UI thread. Nothing is delivered once the
 * activity is finishing.
 */
public final class BitmapRequestListener implements q4.g_2<Bitmap> {
    public final Activity activity;
    public final int failureCode;
    public final OnBitmapLoadListener listener;

    public final String path;

    public BitmapRequestListener(Activity activityParam, EditImageActivity.LoadBitmapCallback listenerParam, String pathParam) {
        this.activity = activityParam;
        this.listener = listenerParam;
        this.path = pathParam;
        // -1 is the code BitmapLoadRunnable treats as loaded; c() sends it together with the
        // bitmap.
        this.failureCode = -1;
    }

    @Override
    public final void b(b4.s_2 e, r4.g_2 target) {
        Intrinsics.checkNotNullParameter(target, "target");
        if (this.activity.isFinishing()) {
            return;
        }
        Activity activity = this.activity;
        // The failure path posts ListenerRunnable with the value 1 instead of a
        // BitmapLoadRunnable.
        activity.runOnUiThread(new ListenerRunnable(this.listener, this.path, 1));
    }

    @Override
    public final void c(Object resource, Object model, z3.a_2 dataSource) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new BitmapLoadRunnable(this.failureCode, bitmap, this.listener, this.path));
        }
    }
}
