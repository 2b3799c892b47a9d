/*
 * Click handler that gates adding exported audio to the library behind the system write-settings
 * permission. With the permission it calls addToLibrary at once. Without it, it builds a
 * ConfirmDialog from string resources, passing a WriteSettingsSupplier of kind 0 for the activity
 * and a no-op callback, and shows it. The permission is checked again on every click.
 */
package app.callbacks;

import android.view.View;

import app.audio.NoOpUnitCallback;
import app.rename.ConfirmDialog;
import app.extensions.ContextExKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.ExportAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExportAudioPermissionCallback implements Function1 {
    public final ExportAudioActivity activity;

    public ExportAudioPermissionCallback(ExportAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // Checked on each click, so a permission granted in system settings takes effect on the
        // next click with no cached state.
        if (ContextExKt.canWriteSettings(this$0)) {
            this$0.addToLibrary();
        } else {
            String string = this$0.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The app name fills the placeholder in the permission message; the set_ringtone text
            // is passed to the dialog before this message.
            String string2 = this$0.getString(R.string.allow_permission_system_setting, string);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = this$0.getString(R.string.set_ringtone);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            ConfirmDialog confirmDialog = new ConfirmDialog(this$0, string3, string2, new WriteSettingsSupplier(0, this$0), new NoOpUnitCallback());
            // Button labels are set to deny and allow, in that order, before the dialog is shown.
            confirmDialog.setButtonLabels(this$0.getString(R.string.deny), this$0.getString(R.string.allow));
            confirmDialog.show();
        }
        return Unit.INSTANCE;
    }
}
