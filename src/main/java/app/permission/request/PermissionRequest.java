/*
 * Starts a runtime permission request. request() first checks that a listener and at least one
 * permission were set. Below API level 23 it reports a grant at once; otherwise it packs the
 * permissions and dialog texts into an Intent for TedPermissionActivity. The listener is pushed
 * onto that activity's static listener stack before the activity is started. Each requested
 * permission is then marked in shared preferences as no longer a first request.
 */
package app.permission.request;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.util.ObjectUtils;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

import app.permission.PermissionBuilder;
import app.permission.PermissionListener;
import app.permission.PermissionUtils;

public final class PermissionRequest extends PermissionBuilder<PermissionRequest> {
    public final void request() {
        // Both checks run before the platform branch, so a missing listener or an empty permission
        // array throws even on levels where no dialog would ever be shown.
        if (this.listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (ObjectUtils.isEmpty(this.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
        // Below API 23 permissions are granted at install time, so the listener is told of a grant
        // without launching anything.
        if (Build.VERSION.SDK_INT < 23) {
            this.listener.onGranted();
        } else {
            Context context = this.context;
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", this.permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", this.message);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", this.cancelable);
            intent.putExtra("denied_dialog_close_text", (CharSequence) this.closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) this.confirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", this.customTheme);
            intent.addFlags(268435456);
            intent.addFlags(262144);
            PermissionListener permissionListener = this.listener;
            // The static stack is created lazily on first use. Pushing rather than replacing keeps
            // a listener for each request that is still pending.
            if (TedPermissionActivity.permissionListenerStack == null) {
                TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
            }
            TedPermissionActivity.permissionListenerStack.push(permissionListener);
            context.startActivity(intent);
            String[] permissions = this.permissions;
            Context appContext = PermissionUtils.appContext;
            // Remember that each of these permissions has been requested once
            for (String permission : permissions) {
                // The shared preferences are opened again on every loop pass. apply() writes
                // asynchronously, so the flags may not be on disk yet when request() returns.
                PermissionUtils.appContext.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                        .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
            }
        }
    }
}
