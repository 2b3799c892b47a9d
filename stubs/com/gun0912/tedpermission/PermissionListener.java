// Stand-in for TedPermission's com.gun0912.tedpermission.PermissionListener, not the real library:
// written for this project so the app learns the outcome of a permission request.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
