/*
 * Returns whether READ_MEDIA_AUDIO is granted, as PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package app.extensions;

import android.content.Context;

public final class AudioPermissionChecker {
    public static int checkAudioPermission(Context context) {
        return context.checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
    }
}
