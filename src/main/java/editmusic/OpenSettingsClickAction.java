/*
 * Click handler for MusicFragment. When storage permission is missing, it opens the system
 * app-details settings page for this app; when the permission is already granted it does nothing.
 */
package editmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.extensions.ContextExKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OpenSettingsClickAction implements Function1 {
    public final MusicFragment fragment;

    public OpenSettingsClickAction(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        int index = MusicFragment.DEFAULT_POSITION;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view2, "it");
        if (!ContextExKt.hasStoragePermission(fragment.requireContext())) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The settings action finds the app from a package-scheme URI, so the app's own
            // package name is set as the intent data.
            Uri fromParts = Uri.fromParts("package", fragment.requireContext().getPackageName(), (String) null);
            Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
            intent.setData(fromParts);
            fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
