/*
 * Dispatches a no-argument supplier on kind. Kind 0 toggles audio preview in the export-audio
 * screen. Any other kind builds a LUT filter fragment from the filter screen's thumbnail, together
 * with a change handler tied to that screen.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel;
import app.filter.ui.FilterCategoryFragment;
import app.filter.ui.FilterChangeHandler;
import app.filter.Lut3dFragment;

/** Toggles audio playback or builds the LUT fragment. */
public final class SupplierDispatch implements Function0 {
  /**
   * 0 selects the audio toggle; any other value selects fragment creation.
   */
  public final int kind;
  public final Object target;

  public SupplierDispatch(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        ExportAudioActivity activity = (ExportAudioActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExportAudioViewModel viewModel = activity.getViewModel();
        // The playing state is read when the call is made, so each call flips between stop and
        // play.
        if (viewModel.player.isPlaying()) {
          viewModel.stopAudio();
        } else {
          viewModel.playAudio();
        }
        return Unit.INSTANCE;
      }
      default:
        FilterCategoryFragment fragment = (FilterCategoryFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each call builds a new fragment; nothing is cached between calls.
        return new Lut3dFragment(fragment.getThumbnailBitmap(), new FilterChangeHandler(fragment));
    }
  }
}
