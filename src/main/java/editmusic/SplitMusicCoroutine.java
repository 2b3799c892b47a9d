/*
 * Coroutine body, launched on IO by the apply action, that cuts the current track to its trimmed
 * range with ffmpeg. It saves the start and end times, resets the item's trim, builds an output
 * path in the external MusicSplit folder, and starts FFmpegExecutor with the clip duration,
 * ignoring progress. The returned handle goes into fragment.mediaHolder so the cancel action can
 * stop the job, and completion goes to SplitCompleteAction. The body never suspends; it returns as
 * soon as the job has been started.
 */
package editmusic;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.ffmpeg.FfmpegCommand;
import app.ffmpeg.FFmpegExecutor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import app.video.render.PathUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.music.EditMusicBottomFragment$splitMusic$1", f = "EditMusicBottomFragment.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicItem item;
    public final EditMusicBottomFragment fragment;

    // The continuation may be null when launched; create makes a fresh instance bound to the
    // caller's continuation for each run.
    public SplitMusicCoroutine(MusicItem item, EditMusicBottomFragment fragment, Continuation<? super SplitMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplitMusicCoroutine(this.item, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it with Unit as the resume
        // value.
        return ((SplitMusicCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the split does not run.
        ResultKt.throwOnFailure(obj);
        MusicItem item = this.item;
        // Both times are saved before resetTrim runs, so the command below uses the range the user
        // applied.
        long audioStartTime = item.getAudioStartTime();
        long audioEndTime = item.getAudioEndTime();
        item.resetTrim();
        Context context = MyApp.context;
        String musicSplit = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/MusicSplit");
        File file = new File(musicSplit);
        // Creates the folder, with parents, on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String separator = File.separator;
        String name = item.getName();
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp keeps repeated splits of one track apart; for example, name Beat at time
        // 12345 gives Beat_12345.m4a inside that folder.
        String outputPath = (new StringBuilder().append(absolutePath).append(separator)
                .append(name).append("_")).append(currentTimeMillis).append(".m4a").toString();
        String command = FfmpegCommand.splitAudio(audioStartTime, audioEndTime, item.getPath(), outputPath);
        long clipDuration = item.getClipDuration();
        String[] arguments = FfmpegCommand.parse(command);
        IgnoreDoubleFunction progress = new IgnoreDoubleFunction();
        EditMusicBottomFragment editMusicBottomFragment = this.fragment;
        // Stored so that kind 0 of CancelOrIconLoader can call nativeCancel while this job is
        // still running.
        editMusicBottomFragment.mediaHolder = FFmpegExecutor.Companion.execute(clipDuration, arguments, progress, new SplitCompleteAction(editMusicBottomFragment, item, outputPath), null);
        return Unit.INSTANCE;
    }
}
