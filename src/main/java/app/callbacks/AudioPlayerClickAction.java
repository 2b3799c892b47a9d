package app.callbacks;

import android.view.View;

import app.mediapicker.BaseMediaListFragment;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.model.MediaItem;

/**
 * Kind 0 acts on the audio player activity; any other value refreshes a media list fragment's
 * title.
 */
public final class AudioPlayerClickAction implements xg.l_2 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public AudioPlayerClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object b(Object value) {
        switch (kind) {
            case 0: {
        c.j_2 activity = (AudioPlayerActivity) target;
        // The clicked view is not used beyond the call on it.
        View view = (View) value;
        int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
        yg.j_2.f(activity, "this$0");
        yg.j_2.f(view, "it");
        activity.a().c();
        return kg.p_2.a;
            }
            default: {
        BaseMediaListFragment fragment = (BaseMediaListFragment) target;
        // The item is not used beyond the call on it; only the selection title is refreshed.
        MediaItem item = (MediaItem) value;
        int stateNone = BaseMediaListFragment.STATE_NONE;
        yg.j_2.f(fragment, "this$0");
        yg.j_2.f(item, "it");
        fragment.updateSelectionTitle();
        return kg.p_2.a;
            }
        }
    }
}
