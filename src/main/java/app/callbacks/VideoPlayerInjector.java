/*
 * Context-available hook for the video player base that injects members once. The first callback
 * sets the owner's injected flag and then passes the owner, as a video player activity, to the
 * generated component's injectVideoPlayer, so later callbacks skip. Both casts throw if the owner
 * or the component has another type.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.VideoPlayerActivity;

public final class VideoPlayerInjector implements OnContextAvailableListener {
    public final InjectableVideoActivityBase owner;

    public VideoPlayerInjector(InjectableVideoActivityBase injectableVideoActivityBase) {
        this.owner = injectableVideoActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableVideoActivityBase injectableVideoActivityBase = this.owner;
        if (!injectableVideoActivityBase.injected) {
            injectableVideoActivityBase.injected = true;
            ((VideoPlayerInjector2) injectableVideoActivityBase.generatedComponent()).injectVideoPlayer((VideoPlayerActivity) injectableVideoActivityBase);
        }
    }
}
