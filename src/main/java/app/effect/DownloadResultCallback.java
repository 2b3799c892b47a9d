package app.effect;

import android.content.Context;
import android.util.Base64;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;
import app.media.ColorUtilsKt;
import app.util.StringConcatenatorKt;
import app.video.render.PathUtils;

import com.google.android.gms.internal.measurement.x4_2;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;

import e6.b3_2;

import fh.q_2;

import java.io.File;
import java.nio.charset.Charset;

import jsonparse.JsonAdapter;

import kg.p_2;

import xg.l_2;

/**
 * Receives the connectivity result for one tapped item. True starts fetching its animation file.
 * False shows a network toast and refreshes that row's status.
 */
public final class DownloadResultCallback implements l_2 {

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
  public final Object b(Object available) {
    boolean booleanValue = (Boolean) available;
    int i = CustomAnimEffectFragment.DEFAULT_INDEX;
    Context context = this.context;
    yg.j_2.f(context, "$context");
    int i2 = this.position;
    CustomAnimEffectFragment customAnimEffectFragment = this.owner;
    yg.j_2.f(customAnimEffectFragment, "this$0");
    AnimItem animItem = this.animItem;
    yg.j_2.f(animItem, "$animItem");
    if (booleanValue) {
      // Decoded once and cached for later downloads
      if (ColorUtilsKt.emptyString.length() == 0) {
        String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
            + q_2.N("==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
        yg.j_2.f(encoded, "strEncode");
        byte[] b = Base64.decode(encoded, 0);
        yg.j_2.e(b, "decode(...)");
        Charset charset = fh.a_2.b;
        ColorUtilsKt.emptyString = new String(b, charset);
      }
      // The item name is both the last URL segment and the local file name, so each item maps to
      // exactly one file.
      String url = StringConcatenatorKt.concat(ColorUtilsKt.emptyString,
          "videomaker2023/effect_lottie/", animItem.getName());
      Context appContext = MyApp.appContext;
      File file = new File(PathUtils.join(MyApp.AppContextHolder.getAppContext().getFilesDir(),
        "/EffectAnim"));
      // The directory is created on the first download only.
      if (!file.exists()) {
        file.mkdirs();
      }
      File file2 = file;
      String absolutePath = file2.getAbsolutePath();
      yg.j_2.e(absolutePath, "getAbsolutePath(...)");
      // The file is saved as <filesDir>/EffectAnim/<name>.
      n5.a_2 request = x4_2.b(url, JsonAdapter.concat(absolutePath, File.separator),
          animItem.getName()).a();
      request.n = new JsonAdapter();
      request.o = new b3_2();
      request.l = new com.google.android.material.datepicker.h();
      // Carries the same position so the listener updates the row that was tapped.
      DownloadProgressListener downloadProgressListener =
          new DownloadProgressListener(customAnimEffectFragment, i2);
      request.d(downloadProgressListener);
    } else {
      // The row was marked DOWNLOADING before the check. Its status is refreshed here for that
      // same position.
      ContextExKt.showNetworkToast(context);
      EffectAdapter effectAdapter = customAnimEffectFragment.effectLottieAdapter;
      if (effectAdapter == null) {
        yg.j_2.l("effectLottieAdapter");
        throw null;
      }
      effectAdapter.checkDownloadStatus(i2);
    }
    return p_2.a;
  }
}
