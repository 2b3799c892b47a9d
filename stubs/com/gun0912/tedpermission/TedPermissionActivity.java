// Stand-in for TedPermission's com.gun0912.tedpermission.TedPermissionActivity, not the real
// library: written for this project. The app's own app/permission code builds the request (extras,
// listener stack, request code 10, deny dialog button); this plain Activity without a layout only
// takes the request over: it asks the system for the permissions that are still denied, shows the
// deny message (if one was given) when some are refused, reports the result to the listener on top
// of the stack, and finishes.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.permission.DeniedPermissionsClickListener;
import app.permission.PermissionListener;
import app.permission.PermissionUtils;
import app.permission.RequestPermissionsClickListener;

public class TedPermissionActivity extends Activity {

    /** Filled by app.permission.request.PermissionRequest, one listener per request. */
    public static ArrayDeque<PermissionListener> permissionListenerStack;

    private String[] permissions;
    private CharSequence denyMessage;
    private CharSequence deniedCloseButtonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra("permissions");
        denyMessage = getIntent().getCharSequenceExtra("deny_message");
        deniedCloseButtonText = getIntent().getCharSequenceExtra("denied_dialog_close_text");
        if (savedInstanceState == null) {
            // When recreated while the system dialog was up, its result still arrives here.
            checkPermissions();
        }
    }

    private static ArrayList<String> deniedPermissions(String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isPermissionDenied(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void checkPermissions() {
        ArrayList<String> needPermissions = deniedPermissions(permissions);
        if (needPermissions.isEmpty()) {
            permissionResult(null);
        } else {
            // The app gives no rationale to show first, so the request goes out as the rationale
            // dialog's confirm button would send it.
            new RequestPermissionsClickListener(this, needPermissions).onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> deniedPermissions = deniedPermissions(permissions);
        if (deniedPermissions.isEmpty() || denyMessage == null || denyMessage.length() == 0) {
            permissionResult(deniedPermissions);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(denyMessage)
                    .setCancelable(false)
                    .setNegativeButton(deniedCloseButtonText, new DeniedPermissionsClickListener(this, deniedPermissions))
                    .show();
        }
    }

    public void permissionResult(List<String> deniedPermissions) {
        finish();
        overridePendingTransition(0, 0);
        if (permissionListenerStack != null && !permissionListenerStack.isEmpty()) {
            PermissionListener listener = permissionListenerStack.pop();
            if (deniedPermissions == null || deniedPermissions.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(deniedPermissions);
            }
        }
    }
}
