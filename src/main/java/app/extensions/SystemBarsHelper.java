package app.extensions;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.coroutine2.h0_2;
import app.coroutine2.m2_2;

public final class SystemBarsHelper {
    /**
     * Switches status bar icon style for light or dark backgrounds.
     */
    public static final void setLightStatusBars(Window $this$setLightStatusBars, boolean isLight) {
        View decorView = $this$setLightStatusBars.getDecorView();
        h0_2 decor = new h0_2(decorView);

        int sdkInt = Build.VERSION.SDK_INT;
        m2_2.e_2 controller;
        // Each check is a lower bound, so the highest level must be tested first; SDK 28 reaches
        // the 26 branch.
        if (sdkInt >= 30) {
            WindowInsetsController windowInsetsController = $this$setLightStatusBars.getInsetsController();
            m2_2.d_2 api30Controller = new m2_2.d_2(windowInsetsController, decor);
            controller = api30Controller;
            // The window is set on the API 30 controller after construction, before b runs.
            api30Controller.c = $this$setLightStatusBars;
        } else if (sdkInt >= 26) {
            controller = new m2_2.c_2($this$setLightStatusBars, decor);
        } else if (sdkInt >= 23) {
            controller = new m2_2.b_2($this$setLightStatusBars, decor);
        } else {
            controller = new m2_2.a_2($this$setLightStatusBars, decor);
        }

        controller.b(isLight);
    }
}
