/*
 * Robolectric tests that start the app from its launcher intent through AppStart.Screens and check
 * where the splash leads. With media permissions granted, it goes to HomeActivity showing
 * HomeFragment. Without them, it goes to PermissionActivity, whose button opens a screen that
 * requests the media permissions, and granting them leads home.
 */
package com.dorvetor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Job 1 (start) and job 2 (grant media permissions), from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the launcher screen. openNext then lets up to 30 s of app time pass for the next
     * activity it starts.
     */
    private Activity launch() throws ReflectiveOperationException {
        return AppStart.Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void splashOpensHomeWhenMediaPermissionsAreGranted() throws Exception {
        // Granting before the launch is what leads to HomeActivity here. The other test grants
        // nothing first and reaches PermissionActivity.
        shadowOf(app).grantPermissions(AppStart.Screens.MEDIA_PERMISSIONS);
        Activity home = AppStart.Screens.openNext(launch());
        assertEquals("HomeActivity > HomeFragment", AppStart.Screens.describe(home));
        // The home buttons take their titles through the attribute ids that ItemHome holds as numbers.
        TextView title = home.findViewById(R.id.btnEditVideo).findViewById(R.id.txtTitle);
        assertEquals("Edit video", title.getText().toString());
    }

    @Test
    public void permissionScreenAsksForMediaAndGoesHomeOnceGranted() throws Exception {
        Activity permission = AppStart.Screens.openNext(launch());
        assertEquals("PermissionActivity", AppStart.Screens.describe(permission));

        permission.findViewById(R.id.btnGetPermission).performClick();
        Activity ask = AppStart.Screens.openNext(permission);
        // The screen asks for three permissions, without READ_EXTERNAL_STORAGE, which
        // MEDIA_PERMISSIONS also holds.
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"), Arrays.asList(request.requestedPermissions));

        // The user allows them in the system dialog.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // One result per requested permission, three here, all PERMISSION_GRANTED. The callback is
        // called directly with the request's own code, as the system dialog would answer.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // Once the grant is handled, the ask screen starts HomeActivity.
        assertEquals("HomeActivity > HomeFragment", AppStart.Screens.describe(AppStart.Screens.openNext(ask)));
    }
}
