/*
 * Handles two click kinds picked by classId. 0 sets the audio player's current item as the
 * ringtone. Any other value selects the contrast control in the adjust screen. For the ringtone
 * case the write-settings permission is checked first. Without it, a confirm dialog asks for it,
 * with a PermissionOrLaterAction on one side and a do-nothing action on the other. The target must
 * match classId or the cast fails.
 */
package app.callbacks;

import android.view.View;

import editor.adjust.AdjustFragment;
import app.editor2.NoOpAction;
import app.rename.ConfirmDialog;
import app.extensions.ContextExKt;
import app.media.RingtoneUtilKt;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerPermissionClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public AudioPlayerPermissionClickListener(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int DEFAULT_FLAGS;
        int INITIAL_PROGRESS;
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioPlayerActivity this$0 = (AudioPlayerActivity) obj;
                DEFAULT_FLAGS = AudioPlayerActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Setting a ringtone needs permission to write system settings, so the item is
                // used only when canWriteSettings reports that permission.
                if (ContextExKt.canWriteSettings(this$0)) {
                    MediaItem mediaItem = this$0.mediaItem;
                    if (mediaItem != null) {
                        RingtoneUtilKt.setAsRingtone(this$0, mediaItem);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
                        throw null;
                    }
                } else {
                    String string = this$0.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The app name string is passed as the format argument, so the message names
                    // the app.
                    String string2 = this$0.getString(R.string.allow_permission_system_setting, string);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = this$0.getString(R.string.set_ringtone);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    PermissionOrLaterAction permissionOrLaterAction = new PermissionOrLaterAction(this$0, 0);
                    // Deny only closes the dialog.
                    NoOpAction denyAction = new NoOpAction();
                    ConfirmDialog confirmDialog = new ConfirmDialog(this$0, string3, string2, permissionOrLaterAction, denyAction);
                    // Labels are set before show, so the dialog opens with them.
                    confirmDialog.setButtonLabels(this$0.getString(R.string.deny), this$0.getString(R.string.allow));
                    confirmDialog.show();
                }
                return;
            default:
                AdjustFragment adjustFragment = (AdjustFragment) obj;
                INITIAL_PROGRESS = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");

                Intrinsics.checkNotNull(view);
                adjustFragment.selectButton(view);
                // Same flow as the brightness case, but it loads the contrast value as the current
                // adjustment.
                adjustFragment.setCurrentAdjust(adjustFragment.filterInputParams.getContrast());
                return;
        }
    }
}
