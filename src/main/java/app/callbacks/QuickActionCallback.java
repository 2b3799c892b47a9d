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

    @Override
    public final Unit invoke() {
        activity.deleteAudioFile();
        return Unit.INSTANCE;
    }
}
