// Stand-in for TedPermission's com.gun0912.tedpermission.normal.TedPermission, not the real library:
// written for this project so the app can ask for runtime permissions. check() answers at once
// from ContextCompat.checkSelfPermission when everything is granted, otherwise it asks through
// TedPermissionActivity.
package com.gun0912.tedpermission.normal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

public class TedPermission {

    private TedPermission() {
    }

    public static Builder create() {
        return new Builder(TedPermissionProvider.context);
    }

    public static class Builder {

        private final Context context;
        private PermissionListener listener;
        private String[] permissions;
        private CharSequence deniedMessage;

        Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("TedPermissionProvider is not declared in the manifest");
            }
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Shown in a dialog when the user denies; the listener is told after it is closed. */
        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            return setDeniedMessage(context.getText(stringRes));
        }

        public void check() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                listener.onPermissionGranted();
                return;
            }
            Intent intent = new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, permissions)
                    .putExtra(TedPermissionActivity.EXTRA_DENY_MESSAGE, deniedMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TedPermissionActivity.startActivity(context, intent, listener);
        }
    }
}
