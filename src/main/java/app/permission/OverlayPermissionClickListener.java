/*
 * Dialog button handler that opens the system screen for granting the draw-over-other-apps
 * permission, using a package URI built from the activity's m0, with request code 31.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity tedPermissionActivity) {
        activity = tedPermissionActivity;
    }

    @Override
    @TargetApi(23)
    public final void onClick(DialogInterface dialog, int i) {
        TedPermissionActivity activity = this.activity;
        // Uri.fromParts builds package:<m0> with no fragment part, and the settings action opens
        // the entry for that package; the action exists from API 23, hence the TargetApi mark.
        Uri fromParts = Uri.fromParts("package", activity.m0, null);
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", fromParts), 31);
    }
}
