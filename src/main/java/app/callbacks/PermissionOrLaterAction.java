/*
 * Two no-argument actions share this class, picked by kind; the constructor takes target before
 * kind. Kind 0 treats target as an AudioPlayerActivity, marks it as waiting for the write-settings
 * permission and opens the system screen for managing that permission. Any other kind treats
 * target as a HomeActivity, stores the LATER rate state in the app config and finishes the
 * activity.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Intent;
import android.net.Uri;

import config.AppConfig;
import model.RateState;
import app.videoedit.BaseActivity;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.HomeActivity;

public final class PermissionOrLaterAction implements Function0 {
    /** Selects which body runs. */
    public final int kind;
    public final BaseActivity target;

    public PermissionOrLaterAction(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
        AudioPlayerActivity activity = (AudioPlayerActivity) target;
        int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Set before the settings screen opens, so the flag is already true by the time the
        // activity next resumes.
        activity.waitingForSettingsPermission = true;
        // The package: URI scopes the settings screen to this app's own package.
        activity.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
        return Unit.INSTANCE;
            }
            default: {
        HomeActivity activity = (HomeActivity) target;
        int initialIndex = HomeActivity.initialIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppConfig config = activity.getConfigApp();
        // The ordinal is stored, so reordering RateState changes what saved values mean.
        int ordinal = RateState.LATER.ordinal();
        config.setRateState(ordinal);
        activity.finish();
        return Unit.INSTANCE;
            }
        }
    }
}
