/*
 * Handles one of two events, chosen by the mode set at construction. In mode 0 a video was tapped
 * in the picker. For video type 5 the file's metadata must report an audio track, or a toast is
 * shown and nothing else happens; otherwise the picker and a VideoTypeLauncher go to the
 * interstitial manager. Any other mode handles a click on the home screen and opens the picker
 * with video type 2.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.VideoItem;

import app.extensions.ActivityNavigator;
import app.extensions.ContextExKt;
import ads.InterstitialAd;

public final class PickVideoOrHomeHandler implements Function1<Object, Unit> {
    public final int mode;
    public final Object target;

    public PickVideoOrHomeHandler(int modeValue, Object target) {
        mode = modeValue;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (mode) {
            case 0: {
                final PickVideoActivity pickVideoActivity = (PickVideoActivity) target;
                final VideoItem videoItem = (VideoItem) value;
                int i = PickVideoActivity.PICK_DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pickVideoActivity, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "item");
                // Only type 5 requires sound; every other type goes straight to the interstitial.
                if (pickVideoActivity.videoType == 5) {
                    pickVideoActivity.getViewModelLazy();
                    String path = videoItem.getPath();
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(path);
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                        // A missing value or anything other than "yes" counts as silent. The break
                        // skips the interstitial, but the finally block still releases the
                        // retriever.
                        if (extractMetadata == null || !Intrinsics.areEqual(extractMetadata, "yes")) {
                            ContextExKt.showToastRes(pickVideoActivity, R.string.video_has_no_sound, 1);
                            break;
                        }
                    } catch (Exception e) {
                        // An unreadable file is let through
                    } finally {
                        // A failure while freeing the retriever is swallowed, so it cannot abort
                        // the pick.
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                        }
                    }
                }
                // The pick is handed to VideoTypeLauncher through the interstitial manager.
                InterstitialAd.SingletonHolder.INSTANCE.show(pickVideoActivity, new VideoTypeLauncher(pickVideoActivity, videoItem));
                break;
            }
            default: {
                final HomeFragment homeFragment = (HomeFragment) target;
                View view = (View) value;
                int i2 = HomeFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentActivity activity = homeFragment.getActivity();
                // Nothing happens when the fragment is not attached, because getActivity then
                // returns null.
                if (activity != null) {
                    // The navigator is given an activity instance, not a class, together with the
                    // extras bundle and the value 28.
                    PickVideoActivity pickVideoActivity2 = new PickVideoActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_video_type", 2);
                    ActivityNavigator.startActivityWithAnim(activity, pickVideoActivity2, bundle, 28);
                }
            }
        }
        // Every path, including the early break for a silent video, returns Unit.
        return Unit.INSTANCE;
    }
}
