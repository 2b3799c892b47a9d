package app.videoedit;

import androidx.activity.OnBackPressedCallback;


/**
 * Passes true to the base constructor. Each handleOnBackPressed() forwards to onReady on the host.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity<?> activity;

    public BackPressCallback(BaseActivity<?> baseActivity) {
        super(true);
        this.activity = baseActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.onReady();
    }
}
