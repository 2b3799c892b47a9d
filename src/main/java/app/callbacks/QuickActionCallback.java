package app.callbacks;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of the player's delete dialog (below API 30): deletes the MP3 and closes.
 */
public final class QuickActionCallback implements Function0<Unit> {
    public final AudioPlayerActivity activity;

    public QuickActionCallback(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    /** The form the delete handler calls: kind 0, the only one this action has. */
    public QuickActionCallback(int kind, AudioPlayerActivity activity) {
        this(activity);
    }

    @Override
    public final Unit invoke() {
        activity.deleteAudioFile();
        return Unit.INSTANCE;
    }
}
