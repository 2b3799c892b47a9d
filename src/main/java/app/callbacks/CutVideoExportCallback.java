/*
 * On click, packs the cut screen's loaded video and its selected range into a DataVideoCut. It
 * then opens the export screen with that data in a bundle. Nothing happens while no video is
 * loaded.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.model.VideoItem;
import app.extensions.ActivityNavigator;

/** Opens the export screen for the selected cut range. */
public final class CutVideoExportCallback implements Function1 {
  public final CutVideoActivity activity;

  public CutVideoExportCallback(CutVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    View it = (View) p1;
    CutVideoActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    // The view model has no video yet, so no export screen is opened.
    if (activity.getViewModel().videoItem != null) {
      VideoItem videoItem = activity.getViewModel().videoItem;
      Intrinsics.checkNotNull(videoItem);
      // The range runs from minSeekTime to lastSeekTime, both read from the view model when the
      // click happens.
      DataVideoCut data =
          new DataVideoCut(
              videoItem,
              activity.getViewModel().minSeekTime,
              activity.getViewModel().lastSeekTime);
      ExportVideoEffectActivity exportActivity = new ExportVideoEffectActivity();
      Bundle bundle = new Bundle();
      // The export screen receives type 3 together with the cut data, which is stored under
      // extra_video.
      bundle.putInt("extra_video_type", 3);
      bundle.putParcelable("extra_video", data);
      // The bundle and the value 28 are passed to the navigator, which starts the export screen.
      ActivityNavigator.startActivityWithAnim(activity, exportActivity, bundle, 28);
      return Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }
}
