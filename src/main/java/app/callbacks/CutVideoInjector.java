/*
 * On the first available context, injects the cut-video activity through the Hilt component's
 * inject method.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.CutVideoActivity;

/** Injects the host activity once its context is available. */
public final class CutVideoInjector implements OnContextAvailableListener {
  public final HiltInjectedScreen host;

  public CutVideoInjector(HiltInjectedScreen host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    HiltInjectedScreen host = this.host;
    // Uses the host's shared flag, so repeated context callbacks never inject twice.
    if (host.injected) return;
    host.injected = true;
    ((CutVideoInjector2) host.generatedComponent())
        .inject((CutVideoActivity) host);
  }
}
