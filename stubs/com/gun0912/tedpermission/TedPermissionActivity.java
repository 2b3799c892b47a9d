// Stand-in for TedPermission's com.gun0912.tedpermission.TedPermissionActivity, not the real
// library: written for this project. A plain Activity without a layout: it requests the permissions
// that are not granted yet, shows the deny message (if one was given) when some are refused,
// reports the result to the listener that started it, and finishes.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_DENY_MESSAGE = "deny_message";
    private static final int REQ_CODE_PERMISSION_REQUEST = 10;

    private static Deque<PermissionListener> permissionListenerStack;

    private CharSequence denyMessage;

    /** Remembers the listener for the result, then starts this activity with intent. */
    public static void startActivity(Context context, Intent intent, PermissionListener listener) {
        if (permissionListenerStack == null) {
            permissionListenerStack = new ArrayDeque<>();
        }
        permissionListenerStack.push(listener);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        denyMessage = getIntent().getCharSequenceExtra(EXTRA_DENY_MESSAGE);
        if (savedInstanceState != null) {
            // Recreated while the system dialog was up; its result still arrives here.
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> needed = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    needed.add(permission);
                }
            }
        }
        if (needed.isEmpty()) {
            permissionResult(needed);
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQ_CODE_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_CODE_PERMISSION_REQUEST) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() || denyMessage == null || denyMessage.length() == 0) {
            permissionResult(denied);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(denyMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> permissionResult(denied))
                    .show();
        }
    }

    private void permissionResult(List<String> deniedPermissions) {
        if (permissionListenerStack != null && !permissionListenerStack.isEmpty()) {
            PermissionListener listener = permissionListenerStack.pop();
            if (deniedPermissions.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(deniedPermissions);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
