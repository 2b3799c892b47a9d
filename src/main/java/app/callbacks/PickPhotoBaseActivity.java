package app.callbacks;

import android.os.Bundle;

import videoedit.BaseActivity;

/** Hilt base activity: creates its component manager lazily and injects once a context is available. */
public abstract class PickPhotoBaseActivity<B extends p2.a_2> extends BaseActivity<B> implements dg.b_2 {
  public ag.g_2 lifecycleHelper;
  /**
   * volatile together with the lock gives double-checked lazy creation, so only one manager is
   * built even when threads race.
   */
  public volatile ag.a_2 componentManager;
  public final Object lock;
  public boolean injected;

  public PickPhotoBaseActivity() {
    this.lock = new Object();
    this.injected = false;
    C(new PickPhotoInjector(this));
  }

  public final ag.a_2 getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new ag.a_2(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public final androidx.lifecycle.y0_2.b_2 h() {
    return zf.a_2.a(this, super.h());
  }

  @Override
  public final void onCreate(Bundle b) {
    super.onCreate(b);
    if (getApplication() instanceof dg.b_2) {
      ag.g_2 helper = getComponentManager().b();
      this.lifecycleHelper = helper;
      // lifecycleHelper.a is set only when helper.a() is true, and onDestroy clears it.
      if (helper.a()) {
        this.lifecycleHelper.a = i();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not a dg.b_2, because onCreate never assigns it
    // then.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.a = null;
    }
  }
}
