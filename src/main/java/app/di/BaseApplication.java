/*
 * Application base that builds the app-wide Hilt component lazily through
 * ApplicationComponentManager. It injects MyApp's fields once in onCreate, before the superclass
 * onCreate runs.
 */
package app.di;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.dorvetor.videomaker.app.MyApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier runs when generatedComponent() first needs the component; the manager keeps it,
     * so later calls return the same one.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() { return componentManager.generatedComponent(); }

    @Override
    public void onCreate() {
        // The flag stops a second injection if onCreate runs again. The cast means this only works
        // when the subclass is MyApp.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).inject( (MyApp) this);
        }
        super.onCreate();
    }
}
