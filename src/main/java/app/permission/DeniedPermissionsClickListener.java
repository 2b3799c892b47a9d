/*
 * Dialog button handler that passes the captured list of denied permissions to the activity's
 * permissionResult, whichever dialog or button invoked it.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class DeniedPermissionsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List deniedPermissions;

    public DeniedPermissionsClickListener(TedPermissionActivity tedPermissionActivity, ArrayList arrayList) {
        activity = tedPermissionActivity;
        // The list is kept by reference, so changes made to it before the tap are what
        // permissionResult receives.
        deniedPermissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayDeque queue = TedPermissionActivity.permissionListenerStack;
        activity.permissionResult(deniedPermissions);
    }
}
