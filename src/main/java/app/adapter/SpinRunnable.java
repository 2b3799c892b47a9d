package app.adapter;

import android.view.animation.LinearInterpolator;

import app.ui.binding.ItemMyMusicBinding;
import kotlin.jvm.internal.Ref;

/**
 * One rotation step; the action run after it is kept in a shared ref.
 */
public final class SpinRunnable implements Runnable {
    public final ItemMyMusicBinding binding;
    public final Ref.ObjectRef runnable;

    public SpinRunnable(ItemMyMusicBinding itemSpinBinding, Ref.ObjectRef objectRef) {
        this.binding = itemSpinBinding;
        this.runnable = objectRef;
    }

    @Override
    public final void run() {
        // One full turn over two seconds, then the shared end action runs.
        this.binding.ivIcon.animate().setDuration(2000L).rotationBy(360.0F).setInterpolator(new LinearInterpolator())
                .withEndAction((Runnable) this.runnable.element).start();
    }
}
