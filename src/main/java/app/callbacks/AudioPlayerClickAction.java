/*
 * Two one-argument callbacks share this class, picked by kind, with target cast per branch. Kind 0
 * treats target as an AudioPlayerActivity and turns a view click into a back press through the
 * activity's back-press dispatcher. Any other kind treats target as a BaseMediaListFragment and
 * has it update its selection title for each MediaItem it is handed.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.mediapicker.BaseMediaListFragment;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.model.MediaItem;

public final class AudioPlayerClickAction implements Function1 {
    /** Selects which body runs. */
    public final int kind;
    /**
     * Typed only as Object, so kind and the target's type must be paired correctly at
     * construction.
     */
    public final Object target;

    public AudioPlayerClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
        ComponentActivity activity = (AudioPlayerActivity) target;
        View view = (View) value;
        int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // Going through the dispatcher rather than finishing lets any registered back callbacks
        // run first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
            }
            default: {
        BaseMediaListFragment fragment = (BaseMediaListFragment) target;
        MediaItem item = (MediaItem) value;
        int stateNone = BaseMediaListFragment.STATE_NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        fragment.updateSelectionTitle();
        return Unit.INSTANCE;
            }
        }
    }
}
