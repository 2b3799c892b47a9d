/*
 * Coroutine body that cuts a music item's chosen time range out of its audio file with FFmpeg. It
 * builds an output path in the music-split folder from the source file's base name and forms a
 * split command from the item's start and end times. It then starts the executor with the range
 * length, a progress callback and a MusicResultSupplier holding the output path, item and name.
 * The returned task is kept on the activity; the body never suspends.
 */
package app.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;

import java.io.File;

import app.media.AppPaths;
import editmusic.IgnoreDoubleFunction;
import app.ffmpeg.FfmpegCommand;
import app.ffmpeg.FFmpegExecutor;

@DebugMetadata(c = "com.dorvetor.videomaker.activity.MusicActivity$splitMusic$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicItem item;
    public final MusicActivity activity;

    public SplitMusicCoroutine(MusicItem musicItem, MusicActivity musicActivity, Continuation<? super SplitMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        item = musicItem;
        activity = musicActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplitMusicCoroutine(item, activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SplitMusicCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        String value = this.item.getPath();
        // The extension is dropped: /music/song.mp3 gives song, which names the output file and
        // also goes to the result supplier.
        String name = FilesKt.getNameWithoutExtension(new File(value));
        // Creates the split folder and any missing parents before FFmpeg writes into it; an
        // existing folder is left as it is.
        new File(AppPaths.getMusicSplitPath()).mkdirs();
        StringBuilder sb = new StringBuilder();
        sb.append(AppPaths.getMusicSplitPath());
        char c = File.separatorChar;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(c);
        sb2.append(name);
        sb2.append(".mp4");
        sb.append(sb2.toString());
        // Example: split path /data/split and name song give /data/split/song.mp4, whatever the
        // source extension was.
        String outputPath = sb.toString();
        String path = this.item.getPath();
        long audioStartTime = this.item.getAudioStartTime();
        long audioEndTime = this.item.getAudioEndTime();
        String splitAudioCommand = FfmpegCommand.splitAudio(audioStartTime, audioEndTime, path, outputPath);
        // Length of the range, in the same unit as the item's times, passed to the executor: start
        // 2000 and end 7000 give 5000.
        long duration = this.item.getAudioEndTime() - this.item.getAudioStartTime();
        String[] arguments = FfmpegCommand.parse(splitAudioCommand);
        IgnoreDoubleFunction onProgress = new IgnoreDoubleFunction();
        // The returned handle is stored in splitTask, replacing any earlier reference held there.
        this.activity.splitTask = FFmpegExecutor.Companion.execute(duration, arguments, onProgress, new MusicResultSupplier(this.activity, outputPath, this.item, name), null);
        return Unit.INSTANCE;
    }
}
