/*
 * Reads the sticker info argument by class; TextAdjustFragment calls it only when SDK_INT is at
 * least 33.
 */
package app.editor;

import android.os.Bundle;

import com.dorvetor.videomaker.model.StickerInfo;

public final class StickerInfoArgs {

    // Typed getParcelable, only available from API 33.
    public static Object getStickerInfo(Bundle bundle) {
        return bundle.getParcelable(TextAdjustFragment.KEY_STICKER_INFO, StickerInfo.class);
    }

}
