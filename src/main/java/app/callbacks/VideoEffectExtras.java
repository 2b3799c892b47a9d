/*
 * Reads the DataVideoEffectSave stored under the extra_video key of a bundle, using the typed
 * getParcelable call.
 */
package app.callbacks;

import android.os.Bundle;

import com.dorvetor.videomaker.model.DataVideoEffectSave;

public final class VideoEffectExtras {
    public static Object getVideoEffectSave(Bundle bundle) {
        return bundle.getParcelable("extra_video", DataVideoEffectSave.class);
    }
}
