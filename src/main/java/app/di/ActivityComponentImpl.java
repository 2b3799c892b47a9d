/*
 * Per-activity Hilt component: it fills each activity's injected fields from providers held by the
 * singleton component and hands out the builders and factories that sit below it. The singleton
 * and activity-retained components arrive through the constructor and are only read afterwards.
 * Every injector assigns configApp from the singleton's AppConfig provider, and the studio and
 * video player activities also receive the shared ExoPlayerVideo. Fragments reach this component
 * through fragmentComponentBuilder. View model creation goes through
 * getHiltInternalFactoryFactory, which builds its factory from the same two parent components.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.EditMusicVideoActivity;
import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.activity.ExportSlideshowActivity;
import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity;
import com.dorvetor.videomaker.activity.HomeActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.activity.MyStudioActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videomaker.activity.PickVideoActivity;
import com.dorvetor.videomaker.activity.SpeedVideoActivity;
import com.dorvetor.videomaker.activity.SplashActivity;
import com.dorvetor.videomaker.activity.VideoPlayerActivity;
import com.dorvetor.videomaker.activity.VipActivity;

import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends AbstractAppBindings {
    /**
     * Passed to each fragment builder, so the fragment components it builds can send view model
     * factory requests back to this activity component.
     */
    public final ActivityComponentImpl selfComponent = this;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final SingletonComponentImpl singletonComponent;

    /**
     * Both parents must be non-null, since every injector below dereferences singletonComponent.
     */
    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }


    /**
     * Builds a new factory on every call. The set holds fifteen view model class names: six as
     * leading arguments of ImmutableSet.of and nine in the trailing array. Hilt's factory only
     * creates view models whose class names appear here through the ViewModelFactoryProvider built
     * below, so a new injected view model has to be listed here too.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ImmutableSet.of("com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel", "com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel", "com.dorvetor.videomaker.viewmodel.BaseExportViewModel", "com.dorvetor.videomaker.viewmodel.EditImageViewModel", "com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel", "com.dorvetor.videomaker.viewmodel.EffectVideoViewModel", new String[]{"com.dorvetor.videomaker.viewmodel.ExportAudioViewModel", "com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel", "com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel", "com.dorvetor.videomaker.billing.InAppPurchasedViewModel", "com.dorvetor.videomaker.viewmodel.MusicViewModel", "com.dorvetor.videomaker.viewmodel.PickPhotoViewModel", "com.dorvetor.videomaker.viewmodel.PickVideoViewModel", "com.dorvetor.videomaker.viewmodel.StickerViewModel", "com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel"})
                ,new ViewModelFactoryProvider(singletonComponent,activityRetainedComponent));

    }

    @Override
    public final void onSlideshowReady(EditSlideshowActivity editSlideshowActivity) {
        // The provider is read on each injection, but appSettingsProvider is DoubleCheck-wrapped
        // in the singleton component, so every activity and fragment receives the same AppConfig
        // instance.
        editSlideshowActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void onAudioReady(AudioPlayerActivity audioPlayerActivity) {
        audioPlayerActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void onEffectVideoReady(EffectVideoActivity effectVideoActivity) {
        effectVideoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void injectExportSlideshowActivity(ExportSlideshowActivity exportSlideshowActivity) {
        exportSlideshowActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void injectExportAudioActivity(ExportAudioActivity exportAudioActivity) {
        exportAudioActivity.configApp = singletonComponent.appSettingsProvider.get();
    }
    @Override
    public final void injectInto(ExportVideoEffectActivity exportVideoEffectActivity) {
        exportVideoEffectActivity.configApp = singletonComponent.appSettingsProvider.get();
    }


    @Override
    public final void onVideoPicked(PickVideoActivity pickVideoActivity) {
        pickVideoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(PickPhotoActivity pickPhotoActivity) {
        pickPhotoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(MusicActivity musicActivity) {
        musicActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(EditImageActivity editImageActivity) {
        editImageActivity.configApp = singletonComponent.appSettingsProvider.get();
    }
    @Override
    public final void injectSpeedVideoActivity(SpeedVideoActivity speedVideoActivity) {
        speedVideoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void inject(CutVideoActivity cutVideoActivity) {
        cutVideoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }


    @Override
    public final void onSplashReady(SplashActivity splashActivity) {
        splashActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void injectExtractAudio(ExtractAudioActivity extractAudioActivity) {
        extractAudioActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void injectVip(VipActivity vipActivity) {
        vipActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final void onStudioReady(MyStudioActivity myStudioActivity) {
        myStudioActivity.configApp = singletonComponent.appSettingsProvider.get();
        // Besides configApp, the studio screen gets the ExoPlayerVideo from
        // localDataSourceProvider. That provider is also DoubleCheck-wrapped, so this activity and
        // the video player receive one shared instance.
        myStudioActivity.exoPlayerVideo = singletonComponent.localDataSourceProvider.get();
    }

    @Override
    public final void injectVideoPlayer(VideoPlayerActivity videoPlayerActivity) {
        videoPlayerActivity.configApp = singletonComponent.appSettingsProvider.get();
        // This is the same ExoPlayerVideo instance the studio activity receives.
        videoPlayerActivity.exoPlayerVideo = singletonComponent.localDataSourceProvider.get();
    }

    @Override
    public final void inject(EditMusicVideoActivity editMusicVideoActivity) {
        editMusicVideoActivity.configApp = singletonComponent.appSettingsProvider.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on each call. It is given this component so that fragment
        // components can call back into getHiltInternalFactoryFactory.
        return new FragmentComponentBuilder(singletonComponent,activityRetainedComponent,selfComponent);
    }
}
