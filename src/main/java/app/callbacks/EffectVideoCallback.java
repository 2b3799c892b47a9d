/*
 * Single-method contract that receives an EffectVideoActivity through onEffectVideoReady.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.EffectVideoActivity;

public interface EffectVideoCallback {
    void onEffectVideoReady(EffectVideoActivity activity);
}
