package app.callbacks;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import app.videoedit.BaseActivity;

/** Hilt base activity: creates its component manager lazily and injects once a context is available. */
public abstract class PickPhotoBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
  public SavedStateHandleHolder lifecycleHelper;
  /**
   * volatile together with the lock gives double-checked lazy creation, so only one manager is
   * built even when threads race.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock;
  public boolean injected;

  public PickPhotoBaseActivity() {
    this.lock = new Object();
    this.injected = false;
    addOnContextAvailableListener(new PickPhotoInjector(this));
  }

  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle b) {
    super.onCreate(b);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder helper = getComponentManager().getSavedStateHandleHolder();
      this.lifecycleHelper = helper;
      // The extras are set only while the holder is invalid, and onDestroy clears the holder.
      if (helper.isInvalid()) {
        this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not a GeneratedComponentManager, because onCreate never assigns it
    // then.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.clear();
    }
  }
}
