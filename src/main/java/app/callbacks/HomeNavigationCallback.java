package app.callbacks;

import android.content.Intent;
import android.widget.PopupWindow;

import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Dismisses the popup window and opens HomeActivity in a new, cleared task.
public final class HomeNavigationCallback implements Function1 {
    // Activity used to start HomeActivity
    public final ExportAudioActivity activity;

    // Popup window to dismiss before navigating
    public final PopupWindow popupWindow;

    public HomeNavigationCallback(PopupWindow popupWindow, ExportAudioActivity activity) {
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        int initialState = ExportAudioActivity.INITIAL_STATE;
        // The argument is only checked for null, and its value is not used.
        Intrinsics.checkNotNullParameter(arg, "it");

        // Dismiss the popup menu before navigating
        popupWindow.dismiss();

        // Navigate to HomeActivity in a new task, clearing the existing one
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they drop every activity
        // of the current task, so back from HomeActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        return Unit.INSTANCE;
    }
}
