/*
 * Dialog button handler that asks the system for the captured permissions with request code 10, so
 * the answer arrives in the activity's onRequestPermissionsResult under that code.
 */
package app.permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public final class RequestPermissionsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List permissions;

    public RequestPermissionsClickListener(TedPermissionActivity tedPermissionActivity, ArrayList arrayList) {
        activity = tedPermissionActivity;
        permissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        TedPermissionActivity activity = this.activity;
        activity.getClass();
        List list = permissions;
        // The list is copied into a String array of the same size, e.g. two permissions give a
        // two-element array; a non-String element makes toArray throw ArrayStoreException.
        ActivityCompat.requestPermissions(activity, (String[]) list.toArray(new String[list.size()]), 10);
    }
}
