package app.permission;

import java.util.List;

/**
 * Two-callback contract; only onDenied receives a list, the denied permissions.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
