package app.task;

import app.slideshow.SlideshowEditFragment;

/**
 * Work posted to a view's queue. Kind 1: after a drag in the sort sheet ends, the thumbnails are
 * bound again, so every row shows and reports its new position.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            SlideshowEditFragment fragment = (SlideshowEditFragment) target;
            if (fragment.thumbAdapter != null) {
                fragment.thumbAdapter.notifyDataSetChanged();
            }
        }
    }
}
