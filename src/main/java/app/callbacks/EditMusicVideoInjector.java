package app.callbacks;

import com.dorvetor.videomaker.activity.EditMusicVideoActivity;

/**
 * Injection entry point that fills in an EditMusicVideoActivity's dependencies.
 */
public interface EditMusicVideoInjector {
    void inject(EditMusicVideoActivity editMusicVideoActivity);
}
