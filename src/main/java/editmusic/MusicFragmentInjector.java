/*
 * Injection entry point that BaseMusicFragment casts its generated component to before injecting
 * itself.
 */
package editmusic;

public interface MusicFragmentInjector {
    void inject(PopularMusicFragment fragment);
}
