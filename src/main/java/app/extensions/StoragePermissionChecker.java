/*
 * Returns whether READ_EXTERNAL_STORAGE is granted, as PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package app.extensions;

import android.content.Context;

public final class StoragePermissionChecker {
    public static int checkStoragePermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }
}
