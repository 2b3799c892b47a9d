/*
 * Sets the status bar icon appearance for a window. True requests dark icons suited to a light
 * status bar background, and false requests light icons.
 */
package app.extensions;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class SystemBarsHelper {
    public static final void setLightStatusBars(Window $this$setLightStatusBars, boolean isLight) {
        WindowCompat.getInsetsController($this$setLightStatusBars, $this$setLightStatusBars.getDecorView())
                .setAppearanceLightStatusBars(isLight);
    }
}
