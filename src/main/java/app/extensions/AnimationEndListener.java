package app.extensions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.callbacks.SupplierDispatch;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final View view;
    public final xg.a_2<kg.p_2> onFinished;

    public AnimationEndListener(View view, SupplierDispatch supplierDispatch) {
        this.onFinished = supplierDispatch;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        yg.j_2.f(animation, "animation");
        onFinished.c();
        // Posting to the main looper keeps setClickable on the UI thread whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewClickableRunner(view), 1000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        yg.j_2.f(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        yg.j_2.f(animation, "animation");
    }
}
