/*
 * Dialog button handler that opens the system's application details settings screen for this app's
 * package and waits for a result under request code 2000.
 */
package app.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public OpenAppSettingsClickListener(TedPermissionActivity tedPermissionActivity) {
        activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Context context = PermissionUtils.appContext;
        // The data URI has the form package:<package name>, e.g. package:com.example.app, which
        // selects that app's details page.
        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionUtils.appContext.getPackageName()));
        activity.startActivityForResult(data, 2000);
    }
}
