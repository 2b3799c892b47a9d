/*
 * On the first available context, injects the audio player activity through the Hilt component's
 * onAudioReady.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;

/** Injects the host activity once its context is available. */
public final class AudioPlayerInjector implements OnContextAvailableListener {
  public final AudioPlayerBaseActivity host;

  public AudioPlayerInjector(AudioPlayerBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    AudioPlayerBaseActivity host = this.host;
    // The flag is shared with the host, so later context callbacks return here without injecting a
    // second time.
    if (host.injected) return;
    host.injected = true;
    ((AudioPlayerCallback) host.generatedComponent())
        .onAudioReady((AudioPlayerActivity) host);
  }
}
