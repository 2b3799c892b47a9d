/*
 * Dialog button handler that starts the intent captured at construction for a result under request
 * code 30, so the activity's onActivityResult can recognise the reply by that code.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class IntentStartClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final Intent intent;

    public IntentStartClickListener(TedPermissionActivity tedPermissionActivity, Intent intent) {
        activity = tedPermissionActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(this.intent, 30);
    }
}
