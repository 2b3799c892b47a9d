package app.callbacks;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

/** Injector for the photo picker screen. */
public interface PickPhotoComponent {
  /**
   * PickPhotoInjector calls this at most once per host, guarded by the host's injected flag.
   */
  void inject(PickPhotoActivity host);
}
