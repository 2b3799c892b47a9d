/*
 * Wraps a CutVideoActivity so any view can trigger its exit confirmation; the clicked view itself
 * is ignored.
 */
package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.CutVideoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that shows the exit confirmation of CutVideoActivity.
 */
public final class CutVideoClickListener implements View.OnClickListener {
    public final CutVideoActivity activity;

    public CutVideoClickListener(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = CutVideoActivity.DEFAULT_VALUE;
        CutVideoActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // All behavior lives in the activity's showExitConfirm; this listener adds none of its
        // own.
        this$0.showExitConfirm();
    }
}
