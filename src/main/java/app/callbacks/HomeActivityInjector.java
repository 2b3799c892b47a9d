/*
 * Injection entry point that fills the dependencies of a home activity.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.HomeActivity;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
