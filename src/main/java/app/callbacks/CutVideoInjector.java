package app.callbacks;

import android.content.Context;

import com.dorvetor.videomaker.activity.CutVideoActivity;

/** Injects the host activity once its context is available. */
public final class CutVideoInjector implements d.b_2 {
  public final HiltInjectedScreen host;

  public CutVideoInjector(HiltInjectedScreen host) {
    this.host = host;
  }

  @Override
  public final void a(Context context) {
    HiltInjectedScreen host = this.host;
    // The flag on the host stops a second injection if a is called again.
    if (host.injected) return;
    host.injected = true;
    ((CutVideoInjector2) host.c())
        .inject((CutVideoActivity) host);
  }
}
