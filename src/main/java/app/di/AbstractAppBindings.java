package app.di;

import com.dorvetor.videomaker.app.callbacks.ActivityInjector;
import app.callbacks.AudioPlayerCallback;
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
import com.dorvetor.videomaker.app.callbacks.SplashActivityInjector;
import app.callbacks.StudioListener;
import app.callbacks.VideoPlayerInjector2;
import app.callbacks.VipActivityInjector;

/**
 * Combines every activity-level injector interface into one type. One generated component can then
 * be cast to whichever injector an activity asks for. A new activity's injector must be added to
 * this list.
 */
public abstract class AbstractAppBindings implements SplashActivityInjector, HomeActivityInjector, PickPhotoComponent,
        PickVideoCallback, StudioListener, EffectVideoCallback, ExportAudioActivityInjector, ExportEffectCallback,
        ExportSlideshowActivityInjector, AudioPlayerCallback, EditImageInjector, ExtractAudioInjector2,
        SlideshowEditCallback, VideoPlayerInjector2, EditMusicVideoInjector, MusicInjector, VipActivityInjector,
        SpeedVideoActivityInjector, ActivityInjector, zf.a_2.a_3, ag.f_2.a_2, dg.a_2 {}
