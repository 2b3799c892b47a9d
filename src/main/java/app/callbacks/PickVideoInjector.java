/*
 * On the first available context, hands the video picker activity to the Hilt component's
 * onVideoPicked.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.PickVideoActivity;

/** Injects the host activity once its context is available. */
public final class PickVideoInjector implements OnContextAvailableListener {
  public final HiltInjectedActivity host;

  public PickVideoInjector(HiltInjectedActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    HiltInjectedActivity host = this.host;
    // Because of the shared flag, later context callbacks do nothing, and the component is called
    // at most once.
    if (host.injected) return;
    host.injected = true;
    ((PickVideoCallback) host.generatedComponent())
        .onVideoPicked((PickVideoActivity) host);
  }
}
