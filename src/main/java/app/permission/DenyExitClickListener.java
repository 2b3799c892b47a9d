/*
 * Dialog button handler that calls the activity's J with false; the dialog and button index are
 * ignored.
 */
package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class DenyExitClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public DenyExitClickListener(TedPermissionActivity tedPermissionActivity) {
        activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayDeque queue = TedPermissionActivity.t0;
        // false is the only argument, and no permission list is passed.
        activity.J(false);
    }
}
