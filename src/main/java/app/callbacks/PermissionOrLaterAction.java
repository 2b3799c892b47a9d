package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.config.AppConfig;
import app.state.PromptChoice;
import app.videoedit.BaseActivity;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.HomeActivity;

/**
 * Kind 0 opens the system write-settings screen; any other value records a "later" choice and
 * closes the home screen.
 */
public final class PermissionOrLaterAction implements xg.a_2 {
    /** Selects which body runs. */
    public final int kind;
    public final BaseActivity target;

    public PermissionOrLaterAction(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object c() {
        switch (kind) {
            case 0: {
        AudioPlayerActivity activity = (AudioPlayerActivity) target;
        int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
        yg.j_2.f(activity, "this$0");
        // Set before the settings screen opens, so it is already true when the activity comes
        // back.
        activity.waitingForSettingsPermission = true;
        // The "package:" URI points the settings screen at this app's own entry.
        activity.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
        return kg.p_2.a;
            }
            default: {
        HomeActivity activity = (HomeActivity) target;
        int initialIndex = HomeActivity.initialIndex;
        yg.j_2.f(activity, "this$0");
        AppConfig config = activity.getConfigApp();
        // The ordinal is stored, so reordering PromptChoice changes what saved values mean.
        int ordinal = PromptChoice.LATER.ordinal();
        dh.g_2<Object> property = AppConfig.properties[2];
        Integer choice = ordinal;
        // properties[2] is passed as the property of choiceDelegate, and the two are used as a
        // pair.
        config.choiceDelegate.setValue(config, property, choice);
        activity.finish();
        return kg.p_2.a;
            }
        }
    }
}
