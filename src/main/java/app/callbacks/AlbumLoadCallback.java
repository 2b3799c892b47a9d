/*
 * Dispatches a one-argument callback on kind. Kind 0 applies an album picked in the video picker.
 * It updates the loading and empty-state views, loads the album's videos into the grid adapter,
 * moves the highlight in the album list and then closes that list. Any other kind handles a click
 * on the home screen: when the fragment is attached, it shows an interstitial ad and passes along
 * an action that opens the studio.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;

import app.adapter.VideoAlbumAdapter;
import ads.InterstitialAd;
import app.ui.binding.PickVideoBinding;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.VideoAlbum;
import app.extensions.ViewExKt;
import app.ui.listeners.OpenMyStudioAction;
import app.videoedit.BaseListAdapter;

import java.util.ArrayList;

/** Shows a picked album, or opens the studio after an ad. */
public final class AlbumLoadCallback implements Function1 {
  /**
   * 0 selects the album path; any other value selects the home-click path. The target and the
   * argument are cast to match it.
   */
  public final int kind;
  public final Object target;

  public AlbumLoadCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0: {
        PickVideoActivity activity = (PickVideoActivity) target;
        VideoAlbum album = (VideoAlbum) p1;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PickVideoBinding binding = (PickVideoBinding) activity.binding;
        // A null binding skips only the view updates. The adapters below are still refreshed and
        // the album list still closes.
        if (binding != null) {
          ProgressBar progressBar = binding.progressBar;
          Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
          ViewExKt.gone(progressBar);
          binding.toolBar.tvAlbum.setText(album.getName());
          View tvNoImage = binding.tvNoImage;
          Intrinsics.checkNotNullExpressionValue(tvNoImage, "tvNoImage");
          // The empty label follows the album's video list. For example, an album with 0 videos
          // shows it, and one with 3 videos hides it.
          tvNoImage.setVisibility(album.getListVideoItem().isEmpty() ? View.VISIBLE : View.GONE);
        }
        BaseListAdapter viewerAdapter = activity.imageAdapter;
        if (viewerAdapter != null) {
          viewerAdapter.replaceItems(album.getListVideoItem());
        }
        VideoAlbumAdapter albumAdapter = activity.albumAdapter;
        if (albumAdapter != null) {
          // The previous selection is captured before it is overwritten, so its row can be redrawn
          // without the highlight.
          VideoAlbum oldNewValue = albumAdapter.selectedAlbum;
          albumAdapter.selectedAlbum = album;
          ArrayList<VideoAlbum> items = albumAdapter.items;
          VideoAlbum videoAlbum = oldNewValue;
          // On the first pick there is no previous album, so only the new row is notified.
          if (videoAlbum != null) {
            int oldNewIndex = items.indexOf(videoAlbum);
            // indexOf gives -1 when the album is no longer in the list, and notifying that row is
            // skipped.
            if (oldNewIndex >= 0) {
              albumAdapter.notifyItemChanged(oldNewIndex);
            }
          }
          // Picking the album that is already selected finds the same index twice, so that row is
          // notified twice.
          int newNewIndex = items.indexOf(albumAdapter.selectedAlbum);
          if (newNewIndex >= 0) {
            albumAdapter.notifyItemChanged(newNewIndex);
          }
        }
        activity.hideAlbum();
        return Unit.INSTANCE;
      }
      default: {
        HomeFragment fragment = (HomeFragment) target;
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentActivity activity = fragment.getActivity();
        Unit unit;
        // A detached fragment has no activity, and the click then does nothing.
        if (activity == null) {
          unit = Unit.INSTANCE;
        } else {
          // The studio-opening action is handed to the interstitial helper, which decides when it
          // runs.
          InterstitialAd.SingletonHolder.INSTANCE.show(activity, new OpenMyStudioAction(activity));
          unit = Unit.INSTANCE;
        }
        return unit;
      }
    }
  }
}
