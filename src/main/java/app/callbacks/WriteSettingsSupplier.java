/*
 * Dispatches a no-argument supplier on kind. Kind 0 marks a pending save on the export-audio
 * screen and opens the system page for this app's permission to modify settings. Any other kind
 * builds an adjust fragment from the filter screen's input and tab state.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import editor.adjust.AdjustFragment;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import app.filter.ui.FilterCategoryFragment;

/** Opens the write-settings screen or builds the adjust fragment. */
public final class WriteSettingsSupplier implements Function0 {
  /**
   * 0 selects the settings path; any other value selects the fragment path.
   */
  public final int kind;
  public final Object target;

  public WriteSettingsSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        ExportAudioActivity activity = (ExportAudioActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is set before the settings screen opens; what happens when the user returns is
        // up to the activity.
        activity.pendingSave = true;
        // The package: URI points the settings action at this app's own entry rather than at a
        // list of apps.
        activity.startActivity(
            new Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
        return Unit.INSTANCE;
      }
      default:
        FilterCategoryFragment fragment = (FilterCategoryFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each call builds a new AdjustFragment from the fragment's current filterInput and
        // tabStateHolder.
        return new AdjustFragment(fragment.filterInput, fragment.tabStateHolder);
    }
  }
}
