package app.callbacks;

import android.view.View;

import app.rename.ConfirmDialog;
import app.extensions.ContextExKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.ExportAudioActivity;

/**
 * Handles the add-to-library click. Without write-settings access it first asks for permission.
 */
public final class ExportAudioPermissionCallback implements xg.l_2 {
    public final ExportAudioActivity activity;

    public ExportAudioPermissionCallback(ExportAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object b(Object obj) {
        View view = (View) obj;
        int i = ExportAudioActivity.INITIAL_STATE;
        ExportAudioActivity this$0 = this.activity;
        yg.j_2.f(this$0, "this$0");
        yg.j_2.f(view, "it");
        // The library is only updated when settings can be written. Otherwise a dialog is shown
        // and addToLibrary is not called here.
        if (ContextExKt.canWriteSettings(this$0)) {
            this$0.addToLibrary();
        } else {
            String string = this$0.getString(R.string.app_name);
            yg.j_2.e(string, "getString(...)");
            // The app name is substituted into the permission message.
            String string2 = this$0.getString(R.string.allow_permission_system_setting, string);
            yg.j_2.e(string2, "getString(...)");
            String string3 = this$0.getString(R.string.set_ringtone);
            yg.j_2.e(string3, "getString(...)");
            // Confirming runs WriteSettingsSupplier; declining runs the no-op supplier.
            ConfirmDialog confirmDialog = new ConfirmDialog(this$0, string3, string2, new WriteSettingsSupplier(0, this$0), new ExportAudioNoopSupplier());
            confirmDialog.setButtonLabels(this$0.getString(R.string.deny), this$0.getString(R.string.allow));
            confirmDialog.show();
        }
        return kg.p_2.a;
    }
}
