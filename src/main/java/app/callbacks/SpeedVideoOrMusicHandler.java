/*
 * One-argument callback with two branches chosen by an integer kind. Kind 0 handles a click on the
 * speed-video screen by passing an export action to the interstitial ad helper. Any other kind
 * wraps another callback: it casts the argument to a MusicItem and forwards it.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.model.MusicItem;

import ads.NoVideoInterstitialAd;
import kotlin.Unit;

public final class SpeedVideoOrMusicHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SpeedVideoOrMusicHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                SpeedVideoActivity speedVideoActivity = (SpeedVideoActivity) obj2;
                View view = (View) obj;
                int defaultIndex = SpeedVideoActivity.DEFAULT_INDEX;
                // Nothing happens until the video is loaded. The export action is handed to the ad
                // helper rather than run directly.
                if (speedVideoActivity.getViewModel().videoItem != null) {
                    // The export action wraps this same activity; when it runs is decided by the
                    // ad helper.
                    NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(speedVideoActivity, new SpeedVideoExportAction(speedVideoActivity));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = (Function1) obj2;
                MusicItem musicItem = (MusicItem) obj;
                // A non-MusicItem argument throws ClassCastException before this call. The wrapped
                // callback's own result is dropped and Unit returned.
                callback.invoke(musicItem);
                return Unit.INSTANCE;
            }
        }
    }
}
