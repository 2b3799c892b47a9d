/*
 * Per-fragment Hilt component that injects fragments from the singleton component's shared
 * providers and passes view model factory requests to the owning activity component. Each injector
 * sets configApp from appSettingsProvider, so the six fragment types here see the same AppConfig
 * instance as the activities and the application.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragment.frame.ListFrameFragment;
import editmusic.PopularMusicFragment;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.fragment.home.HomeFragment;
import com.dorvetor.videomaker.fragment.home.PremiumFragment;
import com.dorvetor.videomaker.fragment.home.SettingFragment;

public final class FragmentComponentImpl extends AbstractServiceBindings {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityComponentImpl activityComponent;

    /**
     * Both references are kept as given; nothing is created per fragment.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }


    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragment view models on the same name set and parent components as the
        // activity. A new factory object is still built on each call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(SettingFragment settingFragment) {
        settingFragment.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(PopularMusicFragment popularMusicFragment) {
        popularMusicFragment.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(ListFrameFragment listFrameFragment) {
        listFrameFragment.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(ExportVideoFragment exportVideoFragment) {
        exportVideoFragment.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void apply(PremiumFragment premiumFragment) {
        premiumFragment.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void apply(HomeFragment homeFragment) {
        homeFragment.configApp = singletonComponent.appSettingsProvider.get();
    }


}
