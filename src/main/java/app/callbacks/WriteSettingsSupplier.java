package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import editor.adjust.AdjustFragment;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import app.filter.ui.FilterCategoryFragment;

/** Opens the write-settings screen or builds the adjust fragment. */
public final class WriteSettingsSupplier implements xg.a_2 {
  public final int kind;
  public final Object target;

  public WriteSettingsSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object c() {
    switch (kind) {
      case 0: {
        ExportAudioActivity activity = (ExportAudioActivity) target;
        yg.j_2.f(activity, "this$0");
        // The flag is set before startActivity, so it is already true even if the launch throws.
        activity.pendingSave = true;
        activity.startActivity(
            new Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
        return kg.p_2.a;
      }
      default:
        FilterCategoryFragment fragment = (FilterCategoryFragment) target;
        yg.j_2.f(fragment, "this$0");
        // Each call builds a new fragment that receives the category fragment's filterInput and
        // tabStateHolder.
        return new AdjustFragment(fragment.filterInput, fragment.tabStateHolder);
    }
  }
}
