/*
 * Runs one of two no-argument actions on the held activity, chosen by kind. Kind 0 treats the
 * target as the slideshow editor: it deletes the image-edit directory and then finishes the
 * editor. Any other kind treats the target as the splash screen: it sets up mobile ads and then
 * moves on. A kind that does not match the target's real type fails at the cast with
 * ClassCastException.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.SplashActivity;
import app.media.MediaFiles;
import app.media.StoragePaths;
import app.videoedit.BaseActivity;

import java.io.File;

/** Closes the slideshow editor, or continues from the splash screen. */
public final class ActivityActionSupplier implements Function0 {
  /**
   * Selects the branch: 0 is the editor exit, and every other value is the splash path.
   */
  public final int kind;
  public final BaseActivity target;

  public ActivityActionSupplier(BaseActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel();
        // The whole image-edit directory goes before the editor finishes, so nothing under it is
        // left behind after this exit.
        MediaFiles.deleteRecursively(new File(StoragePaths.imageEditDir));
        activity.finish();
        return Unit.INSTANCE;
      }
      default:
        SplashActivity activity = (SplashActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Ads are initialised first; navigation is only attempted after that call returns.
        SplashActivity.initializeMobileAds(activity);
        SplashActivity.navigateWhenReady(activity);
        return Unit.INSTANCE;
    }
  }
}
