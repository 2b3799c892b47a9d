/*
 * Declares the single call that injects dependencies into the MyApp object.
 */
package app.di;

import com.dorvetor.videomaker.app.MyApp;

public interface AppInjector {
    void inject(MyApp app);
}
