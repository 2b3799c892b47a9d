/*
 * Forwards a click on the effect video screen to the view model's play or pause toggle; the
 * clicked view is not read.
 */
package app.callbacks;

import android.view.View;

import app.videoedit.BaseEditVideoActivity;

import com.dorvetor.videomaker.activity.EffectVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EffectVideoActionClickListener implements View.OnClickListener {
    public final EffectVideoActivity activity;

    public EffectVideoActionClickListener(EffectVideoActivity effectVideoActivity) {
        this.activity = effectVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int DEFAULT_POSITION = EffectVideoActivity.DEFAULT_POSITION;
        BaseEditVideoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Whether this plays or pauses is decided inside onPlayPauseClick, not here.
        this$0.getViewModel().onPlayPauseClick();
    }
}
