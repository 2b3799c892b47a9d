package app.callbacks;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.model.VideoItem;

import app.extensions.ActivityLauncher;
import app.extensions.Toasts;
import ads.InterstitialAdManager;

/**
 * Handles an item click for one of two owners. Mode 0 expects a PickVideoActivity and a VideoItem.
 * Any other mode expects a HomeFragment and a View.
 */
public final class PickVideoOrHomeHandler implements xg.l_2 {
    public final int mode;
    public final Object target;

    public PickVideoOrHomeHandler(int modeValue, Object target) {
        mode = modeValue;
        this.target = target;
    }

    @Override
    public final Object b(Object value) {
        switch (mode) {
            case 0: {
                final PickVideoActivity pickVideoActivity = (PickVideoActivity) target;
                final VideoItem videoItem = (VideoItem) value;
                int i = PickVideoActivity.PICK_DEFAULT_INDEX;
                yg.j_2.f(pickVideoActivity, "this$0");
                yg.j_2.f(videoItem, "item");
                // Video type 5 needs an audio track. A video without sound gets a toast, and both
                // the ad and the pick are skipped.
                if (pickVideoActivity.videoType == 5) {
                    pickVideoActivity.viewModelLazy.getValue();
                    String path = videoItem.getPath();
                    try {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(path);
                        // 16 = METADATA_KEY_HAS_AUDIO
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(16);
                        // Only the exact value "yes" passes. null means the key is absent from the
                        // file.
                        if (extractMetadata == null || !yg.j_2.a(extractMetadata, "yes")) {
                            Toasts.showToastRes(pickVideoActivity, R.string.video_has_no_sound, 1);
                            // Leaves the switch, so the interstitial and the pick callback never
                            // run.
                            break;
                        }
                    } catch (Exception e) {
                        // An unreadable file is let through
                    }
                }
                // The pick is handed to PickedVideoCallback through the interstitial manager.
                InterstitialAdManager.Holder.INSTANCE.showAd(pickVideoActivity, new PickedVideoCallback(pickVideoActivity, videoItem));
                break;
            }
            default: {
                final HomeFragment homeFragment = (HomeFragment) target;
                View view = (View) value;
                int i2 = HomeFragment.DEFAULT_INT;
                yg.j_2.f(homeFragment, "this$0");
                yg.j_2.f(view, "it");
                androidx.fragment.app.x_2 activity = homeFragment.j();
                // When the fragment returns no activity, the click does nothing.
                if (activity != null) {
                    PickVideoActivity pickVideoActivity2 = new PickVideoActivity();
                    Bundle bundle = new Bundle();
                    // The picker is opened with video type 2, and 28 is passed on to openActivity.
                    bundle.putInt("extra_video_type", 2);
                    ActivityLauncher.openActivity(activity, pickVideoActivity2, bundle, 28);
                }
            }
        }
        return kg.p_2.a;
    }
}
