package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/* [not in the build yet]
import com.dorvetor.videomaker.app.callbacks.ActivityInjector;
[not in the build yet] */
import app.callbacks.AudioPlayerCallback;
import app.callbacks.EditImageInjector;
/* [not in the build yet]
import app.callbacks.EditImageInjector;
import app.callbacks.EffectVideoCallback;
[not in the build yet] */
import app.callbacks.EffectVideoCallback;
import app.callbacks.ExportAudioActivityInjector;
import app.callbacks.ExportSlideshowActivityInjector;
import app.callbacks.ExtractAudioInjector2;
import app.callbacks.EditMusicVideoInjector;
import app.callbacks.ExportEffectCallback;
import app.callbacks.CutVideoInjector2;
import app.callbacks.HomeActivityInjector;
import app.callbacks.PickPhotoComponent;
import app.callbacks.SlideshowEditCallback;
import app.callbacks.MusicInjector;
/* [not in the build yet]
import app.callbacks.PickPhotoComponent;
[not in the build yet] */
import app.callbacks.PickVideoCallback;
/* [not in the build yet]
import app.callbacks.SlideshowEditCallback;
[not in the build yet] */
import app.callbacks.SpeedVideoActivityInjector;
import app.callbacks.SplashCallback;
import app.callbacks.StudioListener;
import app.callbacks.VideoPlayerInjector2;
import app.callbacks.VipActivityInjector;

/**
 * Combines every activity-level injector interface into one type. One generated component can then
 * be cast to whichever injector an activity asks for. A new activity's injector must be added to
 * this list.
 */
public abstract class AbstractAppBindings implements ActivityComponent, SplashCallback, HomeActivityInjector,
/* [not in the build yet]
        PickPhotoComponent, EffectVideoCallback, ExportEffectCallback,
        ExportSlideshowActivityInjector, EditImageInjector, ExtractAudioInjector2,
        SlideshowEditCallback, EditMusicVideoInjector,
[not in the build yet] */
        PickVideoCallback, MusicInjector, ExportAudioActivityInjector,
        EditImageInjector,
        VipActivityInjector,
/* [not in the build yet]
        SpeedVideoActivityInjector, ActivityInjector,
[not in the build yet] */
        PickPhotoComponent, SlideshowEditCallback,
        ExportSlideshowActivityInjector,
        StudioListener, AudioPlayerCallback, VideoPlayerInjector2,
        ExportEffectCallback,
        CutVideoInjector2,
        SpeedVideoActivityInjector,
        EditMusicVideoInjector,
        ExtractAudioInjector2,
        EffectVideoCallback,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
