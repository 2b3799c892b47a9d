/*
 * Abstract base for the activity-level Hilt component. It gathers every activity injector and
 * callback interface of the app into one type, alongside ActivityComponent and the entry points
 * Hilt uses for default activity view-model factories and for building fragment components.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.callbacks.AudioPlayerCallback;
import app.callbacks.CutVideoInjector2;
import app.callbacks.EditImageInjector;
import app.callbacks.EditMusicVideoInjector;
import app.callbacks.EffectVideoCallback;
import app.callbacks.ExportAudioActivityInjector;
import app.callbacks.ExportEffectCallback;
import app.callbacks.ExportSlideshowActivityInjector;
import app.callbacks.ExtractAudioInjector2;
import app.callbacks.HomeActivityInjector;
import app.callbacks.MusicInjector;
import app.callbacks.PickPhotoComponent;
import app.callbacks.PickVideoCallback;
import app.callbacks.SlideshowEditCallback;
import app.callbacks.SpeedVideoActivityInjector;
import app.callbacks.SplashCallback;
import app.callbacks.StudioListener;
import app.callbacks.VideoPlayerInjector2;
import app.callbacks.VipActivityInjector;

/**
 * Declares nothing itself, so any concrete subclass must implement the methods of all listed
 * interfaces. A new activity's injector interface is added to this list so that the same component
 * serves it.
 */
public abstract class AbstractAppBindings implements ActivityComponent, SplashCallback, HomeActivityInjector, PickPhotoComponent,
        PickVideoCallback, StudioListener, EffectVideoCallback, ExportAudioActivityInjector, ExportEffectCallback,
        ExportSlideshowActivityInjector, AudioPlayerCallback, EditImageInjector, ExtractAudioInjector2,
        SlideshowEditCallback, VideoPlayerInjector2, EditMusicVideoInjector, MusicInjector, VipActivityInjector,
        SpeedVideoActivityInjector, CutVideoInjector2,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
