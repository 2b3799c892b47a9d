/*
 * On the first available context, injects the photo picker activity through PickPhotoComponent.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

/** Injects the host activity once its context is available. */
public final class PickPhotoInjector implements OnContextAvailableListener {
  public final PickPhotoBaseActivity host;

  public PickPhotoInjector(PickPhotoBaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    PickPhotoBaseActivity host = this.host;
    // The check and set use the host's field, so the component is asked to inject at most once.
    if (host.injected) return;
    host.injected = true;
    ((PickPhotoComponent) host.generatedComponent())
        .inject((PickPhotoActivity) host);
  }
}
