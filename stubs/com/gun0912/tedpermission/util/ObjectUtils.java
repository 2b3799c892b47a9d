// Stand-in for TedPermission's com.gun0912.tedpermission.util.ObjectUtils, not the real library:
// written for this project, with only the member the app's permission request calls.
package com.gun0912.tedpermission.util;

public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }
}
