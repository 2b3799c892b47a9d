/*
 * Handles a click on the rate dialog's close control. It runs the dialog's later callback first,
 * while the dialog is still showing, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public CloseClickListener(RateAppDialog rateAppDialog) {
        this.dialog = rateAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateAppDialog rateAppDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
        rateAppDialog.getOnLaterClick().invoke();
        rateAppDialog.dismiss();
    }
}
