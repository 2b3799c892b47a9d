/*
 * Coroutine body that loads one media item into the audio player view model. It publishes the
 * item's duration, sets the title to the path of the file's parent directory and starts the file
 * in the view model's player. It then installs an AudioPlayerResetAction as the player's end
 * callback and starts playback. The body never suspends, and create gives each run a fresh
 * instance holding the same view model and item.
 */
package app.audio;

import com.dorvetor.videomaker.model.MediaItem;
import com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import player.ExoPlayerVideo;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel$loadAudio$1", f = "AudioPlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem $item;
    public final AudioPlayerViewModel viewModel;

    public LoadAudioCoroutine(AudioPlayerViewModel audioPlayerViewModel, MediaItem mediaItem, Continuation<? super LoadAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = audioPlayerViewModel;
        this.$item = mediaItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAudioCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAudioCoroutine(this.viewModel, this.$item, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioPlayerViewModel audioPlayerViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = audioPlayerViewModel.getDuration();
        MediaItem mediaItem = this.$item;
        // The duration is boxed into a Long because the state flow holds objects.
        mutableStateFlow.setValue(new Long(mediaItem.getDuration()));
        File parentFile = new File(mediaItem.getPath()).getParentFile();
        String parent;
        // The title is the whole parent path, not just a folder name: /music/song.mp3 gives
        // /music, and a bare file name with no parent gives an empty title.
        if (parentFile == null || (parent = parentFile.getPath()) == null) {
            parent = "";
        }
        audioPlayerViewModel.title.setValue(parent);
        String path = mediaItem.getPath();
        ExoPlayerVideo exoPlayerVideo = audioPlayerViewModel.exoPlayerVideo;
        exoPlayerVideo.playFile(path);
        // Set after playFile. When the player invokes it, audio stops and this same player seeks
        // back to 0.
        exoPlayerVideo.onEndedCallback = new AudioPlayerResetAction(audioPlayerViewModel, exoPlayerVideo);
        audioPlayerViewModel.playAudio();
        return Unit.INSTANCE;
    }
}
