/*
 * Builds view models on demand for Hilt's view-model factory. The constructor creates one
 * SwitchingProvider per view model, each holding the singleton component and an integer id.
 * getHiltViewModelMap publishes those providers under class-name keys, and a provider's get()
 * switches on its id to construct a new instance, drawing constructor arguments from the singleton
 * component's providers. No view model is built until get() is called, and no assisted factories
 * are registered.
 */
package app.di;

import config.AppConfig;
import player.ExoPlayerVideo;

import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

import java.util.Map;
import com.google.common.collect.ImmutableMap;

/**
 * Supplies each view model by its fully qualified class name. Every provider's id must match a
 * case in SwitchingProvider.get(), and every key in getHiltViewModelMap() must match the class that case builds.
 */
public final class ViewModelComponent extends AbstractBaseComponent {
    /**
     * Each provider object is made once in the constructor and handed out unchanged by
     * getHiltViewModelMap; only its get() call creates a view model.
     */
    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel> audioPlayerViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel> baseDelay10SecondViewModelProvider;


    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.EditImageViewModel> editImageViewModelProvider;
    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.BaseExportViewModel> baseExportViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel> editSlideshowViewModelProvider;


    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.ExportAudioViewModel> exportAudioViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel> exportSlideShowViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.EffectVideoViewModel> effectVideoViewModelProvider;
    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel> exportVideoEffectViewModelProvider;

    /**
     * Unlike the others, this view model's class sits in a billing package, so its map key must
     * keep that package name.
     */
    public final SwitchingProvider<com.dorvetor.videomaker.billing.InAppPurchasedViewModel> inAppPurchasedViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.MusicViewModel> musicViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.PickPhotoViewModel> pickPhotoViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.PickVideoViewModel> pickVideoViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.StickerViewModel> stickerViewModelProvider;

    public final SwitchingProvider<com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel> videoCreatedViewModelProvider;

    /**
     * The ids here are the only link between each field and its case in SwitchingProvider.get(),
     * and they are not in declaration order: editImageViewModelProvider gets 3 while
     * baseExportViewModelProvider gets 2, and effectVideoViewModelProvider gets 5 after 6 and 7.
     * The ids cover 0 to 14 with no gaps, one for each of the 15 fields, so changing one means
     * changing its case too.
     */
    public ViewModelComponent(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        audioPlayerViewModelProvider = new SwitchingProvider<>(singletonComponent, 0);
        baseDelay10SecondViewModelProvider = new SwitchingProvider<>(singletonComponent, 1);
        editImageViewModelProvider = new SwitchingProvider<>(singletonComponent, 3);
        baseExportViewModelProvider = new SwitchingProvider<>(singletonComponent, 2);
        editSlideshowViewModelProvider = new SwitchingProvider<>(singletonComponent, 4);
        exportAudioViewModelProvider = new SwitchingProvider<>(singletonComponent, 6);
        exportSlideShowViewModelProvider = new SwitchingProvider<>(singletonComponent, 7);
        effectVideoViewModelProvider = new SwitchingProvider<>(singletonComponent, 5);
        exportVideoEffectViewModelProvider = new SwitchingProvider<>(singletonComponent, 8);
        inAppPurchasedViewModelProvider = new SwitchingProvider<>(singletonComponent, 9);
        musicViewModelProvider = new SwitchingProvider<>(singletonComponent, 10);
        pickPhotoViewModelProvider = new SwitchingProvider<>(singletonComponent, 11);
        pickVideoViewModelProvider = new SwitchingProvider<>(singletonComponent, 12);
        stickerViewModelProvider = new SwitchingProvider<>(singletonComponent, 13);
        videoCreatedViewModelProvider = new SwitchingProvider<>(singletonComponent, 14);
    }

    /**
     * Builds a new immutable map on each call. The raw Provider casts let typed providers go into
     * a Provider<ViewModel> map, and the expected size of 15 matches the number of provider
     * fields.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put("com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel", (Provider) audioPlayerViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel", (Provider) baseDelay10SecondViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.EditImageViewModel", (Provider) editImageViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.BaseExportViewModel", (Provider) baseExportViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel", (Provider) editSlideshowViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.ExportAudioViewModel", (Provider) exportAudioViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel", (Provider) exportSlideShowViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.EffectVideoViewModel", (Provider) effectVideoViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel", (Provider) exportVideoEffectViewModelProvider);
        builder.put("com.dorvetor.videomaker.billing.InAppPurchasedViewModel", (Provider) inAppPurchasedViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.MusicViewModel", (Provider) musicViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.PickPhotoViewModel", (Provider) pickPhotoViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.PickVideoViewModel", (Provider) pickVideoViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.StickerViewModel", (Provider) stickerViewModelProvider);
        builder.put("com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel", (Provider) videoCreatedViewModelProvider);
        // buildOrThrow throws IllegalArgumentException on a repeated key, so two providers can
        // never share a class name.
        return builder.buildOrThrow();
    }

    /**
     * No assisted factories exist, so every view model here comes from the plain provider map
     * above.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * One provider class serves every view model; the id fixed at construction picks which
     * constructor runs. Each get() builds a new view model, while its arguments come from whatever
     * the singleton component's providers return.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;

        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        /**
         * The unchecked cast holds only if the id was paired with the matching type argument in
         * the ViewModelComponent constructor; the compiler cannot check that pairing.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Cases are listed out of numeric order (3 before 2, 6 and 7 before 5); a switch
            // matches by value, so the order has no effect.
            switch (id) {
                case 0: {
                    // localDataSourceProvider yields an ExoPlayerVideo, as the typed local in case
                    // 2 shows.
                    return (T) new com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel(singletonComponent.localDataSourceProvider.get());
                }

                case 1: {
                    // appSettingsProvider yields the AppConfig.
                    return (T) new com.dorvetor.videomaker.viewmodel.BaseDelay10SecondViewModel(singletonComponent.appSettingsProvider.get());
                }

                // Ids 3, 10, 12, 13 and 14 use no-argument constructors and take nothing from the
                // singleton component.
                case 3: {
                    return (T) new com.dorvetor.videomaker.viewmodel.EditImageViewModel();
                }
                // Settings are fetched before the player, but the constructor takes the player
                // first; case 8 follows the same pattern.
                case 2: {
                    AppConfig configApp = singletonComponent.appSettingsProvider.get();
                    ExoPlayerVideo exoPlayerVideo = singletonComponent.localDataSourceProvider.get();
                    return (T) new com.dorvetor.videomaker.viewmodel.BaseExportViewModel(exoPlayerVideo, configApp);
                }


                // The only five-argument case: repository, settings, data store, billing and room,
                // in the order the constructor takes them.
                case 4: {
                    return (T) new com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel(singletonComponent.repositoryProvider.get(), singletonComponent.appSettingsProvider.get(), singletonComponent.dataStoreProvider.get(), singletonComponent.billingProvider.get(), singletonComponent.roomProvider.get());
                }

                // Argument order differs from case to case (here player then settings, in case 7
                // settings come third), so copy it from each constructor, not from a neighbouring
                // case.
                case 6: {
                    return (T) new com.dorvetor.videomaker.viewmodel.ExportAudioViewModel(singletonComponent.localDataSourceProvider.get(), singletonComponent.appSettingsProvider.get());
                }

                case 7: {
                    return (T) new com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel(singletonComponent.dataStoreProvider.get(), singletonComponent.billingProvider.get(), singletonComponent.appSettingsProvider.get(), singletonComponent.localDataSourceProvider.get());
                }

                // The only case that uses dbProvider.
                case 5: {
                    return (T) new com.dorvetor.videomaker.viewmodel.EffectVideoViewModel(singletonComponent.dbProvider.get());
                }

                case 8: {
                    AppConfig configApp = singletonComponent.appSettingsProvider.get();
                    ExoPlayerVideo exoPlayerVideo = singletonComponent.localDataSourceProvider.get();
                    return (T) new com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel(exoPlayerVideo, configApp);
                }

                case 9: {
                    return (T) new com.dorvetor.videomaker.billing.InAppPurchasedViewModel(singletonComponent.appSettingsProvider.get());
                }

                case 10: {
                    return (T) new com.dorvetor.videomaker.viewmodel.MusicViewModel();
                }

                case 11: {
                    return (T) new com.dorvetor.videomaker.viewmodel.PickPhotoViewModel(singletonComponent.dataStoreProvider.get());
                }

                case 12: {
                    return (T) new com.dorvetor.videomaker.viewmodel.PickVideoViewModel();
                }

                case 13: {
                    return (T) new com.dorvetor.videomaker.viewmodel.StickerViewModel();
                }

                case 14: {
                    return (T) new com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel();
                }

                // Reached only for an id outside 0 to 14; for example, a provider built with id 15
                // throws AssertionError(15) on get().
                default: {
                    throw new AssertionError(id);
                }
            }
        }
    }
}
