/*
 * Declares the single call that injects dependencies into a cut-video screen instance.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.CutVideoActivity;

public interface CutVideoInjector2 {
    void inject(CutVideoActivity cutVideoActivity);
}
