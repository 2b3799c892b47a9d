package app.media;

import app.media.info.MediaInfo;
import app.media.player.ExoPlayerConfig;

import effects.FilterType;
import effects.ListItem;

import kotlin.Pair;

/**
 * Renderer stand-in: picks the video editor preview's GL filters for the Magic effect and the
 * Filter lookup. GL does not run here, so each filter only names what it stands for.
 */
public final class Muxer {
    private Muxer() {
    }

    /** The effect's filter first (an ExoPlayerConfig unless the effect is DEFAULT), then the lookup's. */
    public static Pair<MediaInfo, MediaInfo> createEffectPair(ListItem effectType, FilterType lookupType) {
        MediaInfo effect = effectType == ListItem.DEFAULT ? new MediaInfo(effectType.name()) : new ExoPlayerConfig(effectType);
        return new Pair<>(effect, new MediaInfo(lookupType.name()));
    }

    /** One filter that applies first, then second. */
    public static MediaInfo mergeMediaInfo(MediaInfo first, MediaInfo second) {
        return new MediaInfo(first.name + "+" + second.name);
    }
}
