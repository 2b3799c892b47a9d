/*
 * Reads the screen's height in pixels from the display metrics of the app-wide context.
 */
package app.media;

import com.dorvetor.videomaker.app.MyApp;

public final class DisplayUtilKt {
    public static final int getScreenHeight() {
        return MyApp.AppContextHolder.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }
}
