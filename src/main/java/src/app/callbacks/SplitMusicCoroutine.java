package app.callbacks;

import com.dorvetor.videomaker.activity.MusicActivity;
import com.dorvetor.videomaker.model.MusicItem;

import java.io.File;

import app.media.AppPaths;
import d1.FfmpegCommand;
import fe.FfmpegTask;

/**
 * Coroutine body that cuts the item's chosen range into its own file and starts the FFmpeg run.
 * The run's handle is kept in the activity's splitTask.
 */
@qg.e_2(c = "com.dorvetor.videomaker.activity.MusicActivity$splitMusic$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends qg.i_2 implements xg.p_2 {
    public final MusicItem item;
    public final MusicActivity activity;

    public SplitMusicCoroutine(MusicItem musicItem, MusicActivity musicActivity, og.d_2<? super SplitMusicCoroutine> continuation) {
        item = musicItem;
        activity = musicActivity;
        super(2, (og.d_2) continuation);
    }

    @Override
    public final og.d_2<kg.p_2> j(Object value, og.d_2<?> continuation) {
        // Each launch gets a fresh instance that carries the same item and activity.
        return (og.d_2<kg.p_2>) (og.d_2) new SplitMusicCoroutine(item, activity, (og.d_2) continuation);
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        return ((SplitMusicCoroutine) (Object) j((hh.e0_2) scope, (og.d_2) continuation)).u(kg.p_2.a);
    }

    @Override
    public final Object u(Object result) {
        kg.j_2.b(result);
        String value = this.item.getPath();
        String name = vg.c_2.t(new File(value));
        // Creates the split folder if it is missing. The result is ignored, so a folder that
        // already exists is fine.
        new File(AppPaths.getMusicSplitPath()).mkdirs();
        StringBuilder sb = new StringBuilder();
        sb.append(AppPaths.getMusicSplitPath());
        char c = File.separatorChar;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(c);
        sb2.append(name);
        sb2.append(".mp4");
        sb.append(sb2.toString());
        // The output path is the split folder, a separator, the name and ".mp4". For example, the
        // name "song" gives <splitdir>/song.mp4. Equal names always map to the same path.
        String outputPath = sb.toString();
        String path = this.item.getPath();
        long audioStartTime = this.item.getAudioStartTime();
        long audioEndTime = this.item.getAudioEndTime();
        String splitAudioCommand = FfmpegCommand.splitAudio(audioStartTime, audioEndTime, path, outputPath);
        // The duration is end minus start, in the item's own time unit. For example, 12000 to
        // 42000 gives 30000.
        long duration = this.item.getAudioEndTime() - this.item.getAudioStartTime();
        String[] arguments = FfmpegCommand.parse(splitAudioCommand);
        SplitMusicProgress onProgress = new SplitMusicProgress();
        // The handle is stored on the activity. MusicResultSupplier receives the output path, the
        // item and the name.
        this.activity.splitTask = FfmpegTask.Runner.run(duration, arguments, onProgress, new MusicResultSupplier(this.activity, outputPath, this.item, name), null);
        return kg.p_2.a;
    }
}
