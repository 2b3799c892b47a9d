/*
 * Generic base holding permission-request settings; permissions, listener and message start unset,
 * while cancelable, the button texts and customTheme are fixed.
 */
package app.permission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.dorvetor.videomaker.R;

public abstract class PermissionBuilder<T extends PermissionBuilder> {

    public final Context context = TedPermissionProvider.context;

    public String[] permissions;
    public PermissionListener listener;
    public final boolean cancelable = true;

    public CharSequence message;

    /**
     * Field initializers run in declaration order, so context is already read when these strings
     * load; a null provider context throws here.
     */
    public final String closeText = context.getString(R.string.tedpermission_close);
    public final String confirmText = context.getString(R.string.tedpermission_confirm);
    public final int customTheme = -1;
}
