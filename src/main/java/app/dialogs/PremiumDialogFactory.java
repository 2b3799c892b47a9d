package app.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dorvetor.videomaker.R;

/**
 * The dialog a premium user gets from Home's premium button instead of the purchase screen.
 */
public final class PremiumDialogFactory {
    public static Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.premium)
                .setMessage(R.string.text_premium_active)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
