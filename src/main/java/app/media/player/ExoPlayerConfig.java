package app.media.player;

import app.media.info.MediaInfo;

import effects.ListItem;

/**
 * The preview filter of a Magic effect other than DEFAULT (renderer stand-in, see MediaInfo); the
 * view model keeps it as exoPlayerConfig.
 */
public final class ExoPlayerConfig extends MediaInfo {
    public final ListItem effectType;

    public ExoPlayerConfig(ListItem effectType) {
        super(effectType.name());
        this.effectType = effectType;
    }
}
