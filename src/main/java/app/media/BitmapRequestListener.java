/*
 * A Glide listener for bitmap requests that hands each result to the activity's UI thread as a
 * BitmapLoadRunnable. On success it posts failureCode (-1, which BitmapLoadRunnable treats as
 * success) together with the bitmap. On failure it posts code 1 with no bitmap. Nothing is posted
 * once the activity is finishing. Both callbacks return false, so Glide still applies the result
 * to the target itself.
 */
package app.media;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorvetor.videomaker.activity.EditImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapRequestListener implements RequestListener<Bitmap> {
    public final Activity activity;
    public final int failureCode;
    public final OnBitmapLoadListener listener;

    public final String path;

    public BitmapRequestListener(Activity activityParam, OnBitmapLoadListener listenerParam, String pathParam) {
        this.activity = activityParam;
        this.listener = listenerParam;
        this.path = pathParam;
        // failureCode is fixed at -1, the value BitmapLoadRunnable reads as success, and
        // onResourceReady is the only place that passes it.
        this.failureCode = -1;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        // A finishing activity gets no runnable, so in that case the listener hears nothing about
        // this request.
        if (this.activity.isFinishing()) {
            return false;
        }
        Activity activity = this.activity;
        // The failure path posts a BitmapLoadRunnable with the code 1, which reports the
        // failure instead of a bitmap.
        activity.runOnUiThread(new BitmapLoadRunnable(1, null, this.listener, this.path));
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Same finishing check as the failure path: a success that arrives after the activity
        // starts finishing is dropped.
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new BitmapLoadRunnable(this.failureCode, bitmap, this.listener, this.path));
        }
        return false;
    }
}
