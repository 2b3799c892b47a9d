package editmusic;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;

import continuation.Continuation;
import coroutines.CoroutineScope;
import app.ffmpeg.FFmpegCommand;
import app.ffmpeg.FFmpegExecutor;
import functions.Function2;
import intrinsics.Intrinsics;
import lang.ResultKt;
import lang.Unit;
import app.video.render.PathUtils;
import suspendimpl.DebugMetadata;
import suspendimpl.SuspendLambda;
import suspension.SuspendState;

import java.io.File;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.music.EditMusicBottomFragment$splitMusic$1", f = "EditMusicBottomFragment.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends SuspendLambda implements Function2 {
    public final MusicItem item;
    public final EditMusicBottomFragment fragment;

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
        return ((SplitMusicCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MusicItem item = this.item;
        // The bounds are read before resetTrim, so the command always uses the range the user
        // chose, whatever resetTrim changes.
        long audioStartTime = item.getAudioStartTime();
        long audioEndTime = item.getAudioEndTime();
        item.resetTrim();
        Context context = MyApp.context;
        String musicSplit = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/MusicSplit");
        File file = new File(musicSplit);
        // The MusicSplit folder under the app's external files dir is created on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String separator = File.separator;
        String name = item.getName();
        long currentTimeMillis = System.currentTimeMillis();
        String outputPath = android.support.v4.media.session.a_2.a(new StringBuilder().append(absolutePath).append(separator)
                .append(name).append("_"), currentTimeMillis, ".m4a");
        // Only the start-to-end range of the source path is written to outputPath.
        String command = FFmpegCommand.splitAudio(audioStartTime, audioEndTime, item.getPath(), outputPath);
        long clipDuration = item.getClipDuration();
        String[] arguments = FFmpegCommand.parse(command);
        // Progress values from the command are ignored.
        IgnoreDoubleFunction progress = new IgnoreDoubleFunction();
        EditMusicBottomFragment editMusicBottomFragment = this.fragment;
        // The handle is kept in mediaHolder; the close path in CancelOrIconLoader checks it before
        // calling nativeCancel. This method returns without waiting for the command, and
        // SplitCompleteAction runs on completion.
        editMusicBottomFragment.mediaHolder = FFmpegExecutor.Companion.execute(clipDuration, arguments, progress, new SplitCompleteAction(editMusicBottomFragment, item, outputPath), null);
        return Unit.INSTANCE;
    }
}
