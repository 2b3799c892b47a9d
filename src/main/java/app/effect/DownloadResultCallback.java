/*
 * Continues an effect download once a connectivity check has reported its result. With a
 * connection, it builds the remote address from a cached base string, the effect folder and the
 * item name. It then makes sure the EffectAnim directory under the app files folder exists and
 * starts a download whose outcome goes to DownloadProgressListener for the same position. Without
 * a connection, it shows a network toast and asks the effect adapter to recheck that position at
 * once, so the item does not stay marked as downloading.
 */
package app.effect;

import android.content.Context;
import android.util.Base64;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;
import app.media.ColorUtilsKt;
import kotlin.text.Charsets;
import app.video.render.PathUtils;

import com.downloader.PRDownloader;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;

import com.downloader.request.DownloadRequest;

import kotlin.text.StringsKt;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DownloadResultCallback implements Function1<Boolean, Unit> {

  public final Context context;

  public final CustomAnimEffectFragment owner;

  public final int position;

  public final AnimItem animItem;

  public DownloadResultCallback(Context context,
      CustomAnimEffectFragment customAnimEffectFragment, int i, AnimItem animItem) {
    this.context = context;
    this.owner = customAnimEffectFragment;
    this.position = i;
    this.animItem = animItem;
  }

  @Override
  public final Unit invoke(Boolean available) {
    boolean booleanValue = (Boolean) available;
    int i = CustomAnimEffectFragment.DEFAULT_INDEX;
    Context context = this.context;
    Intrinsics.checkNotNullParameter(context, "$context");
    int i2 = this.position;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    Intrinsics.checkNotNullParameter(customAnimEffectFragment, "this$0");
    AnimItem animItem = this.animItem;
    Intrinsics.checkNotNullParameter(animItem, "$animItem");
    if (booleanValue) {
      // Decoded once and cached for later downloads
      if (ColorUtilsKt.emptyString.length() == 0) {
        String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
            + StringsKt.reversed((CharSequence) "==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
        Intrinsics.checkNotNullParameter(encoded, "strEncode");
        byte[] b = Base64.decode(encoded, 0);
        Intrinsics.checkNotNullExpressionValue(b, "decode(...)");
        Charset charset = Charsets.UTF_8;
        ColorUtilsKt.emptyString = new String(b, charset);
      }
      // Joined with an empty delimiter, so the three parts are concatenated exactly as given. The
      // item name serves as both the last part of the address and the saved file name.
      String url = String.join("", ColorUtilsKt.emptyString,
          "videomaker2023/effect_lottie/", animItem.getName());
      Context appContext = MyApp.appContext;
      File file = new File(PathUtils.join(MyApp.AppContextHolder.getAppContext().getFilesDir(),
        "/EffectAnim"));
      // mkdirs also creates any missing parent folders; its return value is ignored.
      if (!file.exists()) {
        file.mkdirs();
      }
      File file2 = file;
      String absolutePath = file2.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
      DownloadRequest request = PRDownloader.download(url, absolutePath + File.separator,
          animItem.getName()).build();
      // Start, pause and progress events are accepted but ignored. Only completion and error,
      // handled by the listener passed to start, change the list.
      request.setOnStartOrResumeListener(() -> { });
      request.setOnPauseListener(() -> { });
      request.setOnProgressListener(progress -> { });
      DownloadProgressListener downloadProgressListener =
          new DownloadProgressListener(customAnimEffectFragment, i2);
      request.start(downloadProgressListener);
    } else {
      ContextExKt.showNetworkToast(context);
      EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
      if (effectAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
        throw null;
      }
      effectAdapter.checkDownloadStatus(i2);
    }
    return Unit.INSTANCE;
  }
}
