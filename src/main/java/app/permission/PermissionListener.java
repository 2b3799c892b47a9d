package app.permission;

import java.util.List;

/**
 * Two-callback contract; only b receives a list, named for denied permissions.
 */
public interface PermissionListener {
    void a();

    void b(List<String> deniedPermissions);
}
