package app.callbacks;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.SplashActivity;
import app.media.MediaFiles;
import app.media.StoragePaths;
import videoedit.BaseActivity;

import java.io.File;

/** Closes the slideshow editor, or continues from the splash screen. */
public final class ActivityActionSupplier implements xg.a_2 {
  public final int kind;
  public final BaseActivity target;

  public ActivityActionSupplier(BaseActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object c() {
    switch (kind) {
      case 0: {
        EditSlideshowActivity activity = (EditSlideshowActivity) target;
        yg.j_2.f(activity, "this$0");
        // The return value is not used.
        activity.getViewModel();
        // The image edit folder is deleted before finish, so its contents are gone once the editor
        // closes.
        MediaFiles.deleteRecursively(new File(StoragePaths.imageEditDir));
        activity.finish();
        return kg.p_2.a;
      }
      default:
        SplashActivity activity = (SplashActivity) target;
        yg.j_2.f(activity, "this$0");
        // Ads are initialized before navigation is attempted.
        SplashActivity.initializeMobileAds(activity);
        SplashActivity.navigateWhenReady(activity);
        return kg.p_2.a;
    }
  }
}
