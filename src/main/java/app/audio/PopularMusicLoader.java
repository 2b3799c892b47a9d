/*
 * Coroutine body that builds the fixed catalogue of downloadable background tracks and publishes
 * it to the music view model. Each entry's file name, duration and localized string id become a
 * MusicItem. The remote URL is a base URL plus the file name, and the local path is inside an
 * Audio folder under the app's files directory. An item is marked DOWNLOADED when that local file
 * already exists, otherwise NOT_DOWNLOAD, so the list reflects finished downloads each time it is
 * rebuilt.
 */
package app.audio;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Base64;

import app.media.ColorUtilsKt;
import download.DownloadState;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.MusicOnlineItem;
import com.dorvetor.videomaker.viewmodel.MusicViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

@DebugMetadata(
        c = "com.dorvetor.videomaker.viewmodel.MusicViewModel$getPopularMusic$1",
        f = "MusicViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PopularMusicLoader extends SuspendLambda implements Function1<Object, Object> {
    // Receives the finished list; create passes it on to each new instance.
    public final MusicViewModel musicViewModel;

    public PopularMusicLoader(MusicViewModel musicViewModel, Continuation<? super PopularMusicLoader> completion) {
        super(1, (Continuation) completion);
        this.musicViewModel = musicViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Builds a fresh instance bound to the given continuation and runs its body immediately.
        return ((PopularMusicLoader) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return (new PopularMusicLoader(this.musicViewModel, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Durations are in milliseconds, e.g. 243000 is 4 min 3 s; items keep this order, which is
        // not alphabetical, since Relaxing 3 comes before Relaxing 2.
        Iterable<MusicOnlineItem> musicList = CollectionsKt.arrayListOf(new MusicOnlineItem[]{new MusicOnlineItem("Attractive.mp3", 243000, R.string.online_music_1), new MusicOnlineItem("Burning 1.mp3", 116000, R.string.online_music_2), new MusicOnlineItem("Burning 2.mp3", 118000, R.string.online_music_3), new MusicOnlineItem("Funny 1.mp3", 152000, R.string.online_music_4), new MusicOnlineItem("Funny 2.mp3", 171000, R.string.online_music_5), new MusicOnlineItem("Happy 1.mp3", 187000, R.string.online_music_6), new MusicOnlineItem("Happy 2.mp3", 88000, R.string.online_music_7), new MusicOnlineItem("Happy birthday 1.mp3", 128000, R.string.online_music_8), new MusicOnlineItem("Happy birthday 2.mp3", 152000, R.string.online_music_9), new MusicOnlineItem("Happy new year.mp3", 262000, R.string.online_music_10), new MusicOnlineItem("Happy Wedding 1.mp3", 100000, R.string.online_music_11), new MusicOnlineItem("Happy Wedding 2.mp3", 130000, R.string.online_music_12), new MusicOnlineItem("In Harmony with Nature.mp3", 165000, R.string.online_music_13), new MusicOnlineItem("Indian Music.mp3", 82000, R.string.online_music_14), new MusicOnlineItem("Inspiring.mp3", 92000, R.string.online_music_15), new MusicOnlineItem("Lonely.mp3", 135000, R.string.online_music_16), new MusicOnlineItem("Love 1.mp3", 233000, R.string.online_music_17), new MusicOnlineItem("Love 2.mp3", 172000, R.string.online_music_18), new MusicOnlineItem("Love 3.mp3", 100000, R.string.online_music_19), new MusicOnlineItem("Love 4.mp3", 241000, R.string.online_music_20), new MusicOnlineItem("Melodies of the Forests.mp3", 169000, R.string.online_music_21), new MusicOnlineItem("Mischievous.mp3", 174000, R.string.online_music_22), new MusicOnlineItem("Mysterious music 1.mp3", 122000, R.string.online_music_23), new MusicOnlineItem("Mysterious music 2.mp3", 204000, R.string.online_music_24), new MusicOnlineItem("Piano melody.mp3", 354000, R.string.online_music_25), new MusicOnlineItem("Relaxing 1.mp3", 276000, R.string.online_music_26), new MusicOnlineItem("Relaxing 3.mp3", 143000, R.string.online_music_27), new MusicOnlineItem("Relaxing 2.mp3", 302000, R.string.online_music_28), new MusicOnlineItem("Sad 1.mp3", 234000, R.string.online_music_29), new MusicOnlineItem("Sad 2.mp3", 233000, R.string.online_music_30), new MusicOnlineItem("Soft and gentle.mp3", 165000, R.string.online_music_31), new MusicOnlineItem("Soft and graceful.mp3", 217000, R.string.online_music_32), new MusicOnlineItem("Sudden inspiration.mp3", 74000, R.string.online_music_33), new MusicOnlineItem("Thrilling.mp3", 68000, R.string.online_music_34), new MusicOnlineItem("Time melody.mp3", 157000, R.string.online_music_35), new MusicOnlineItem("Upbeat music 1.mp3", 79000, R.string.online_music_36), new MusicOnlineItem("Upbeat music 2.mp3", 94000, R.string.online_music_37), new MusicOnlineItem("Upbeat music 3.mp3", 106000, R.string.online_music_38)});
        Context appContext = MyApp.context;
        // The folder is created on first use so later downloads have a place to go; when it
        // already exists, nothing changes.
        File dir = new File(MyApp.Companion.getAppContext().getFilesDir() + "/Audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String downloadFolder = dir.getAbsolutePath();

        // the server base URL is decoded once and cached
        if (ColorUtilsKt.emptyString.length() == 0) {
            // The first part is used as written, while the second is reversed character by
            // character before the two are joined and decoded.
            String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
                    + StringsKt.reversed("==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
            // Flag 0 is Base64.DEFAULT. The result is cached in the shared ColorUtilsKt.emptyString, so
            // later loads skip this block.
            byte[] decoded = Base64.decode(encoded, 0);
            Charset charset = Charsets.UTF_8;
            ColorUtilsKt.emptyString = new String(decoded, charset);
        }

        // Every remote URL is this base followed directly by the file name, with no further
        // separator added.
        final String BASE_URL = ColorUtilsKt.emptyString.concat("videomaker2023/music_april/");

        ArrayList<MusicItem> musicItems = new ArrayList<>();
        for (MusicOnlineItem it : musicList) {
            // The stored local path and the existence check below both combine downloadFolder and
            // the file name, so a completed download is found on the next load.
            String downLoadPath = downloadFolder + File.separator + it.getFileName();
            // The display name is the file name with '.mp3' removed, e.g. 'Happy 1'; the duration
            // is passed twice.
            MusicItem musicItem = new MusicItem(BASE_URL + it.getFileName(), downLoadPath, it.getFileName().replace(".mp3", ""), it.getDuration(), it.getDuration(), it.getLocalizedId(), 320);
            DownloadState state;
            if ((new File(downloadFolder, it.getFileName())).exists()) {
                state = DownloadState.DOWNLOADED;
            } else {
                state = DownloadState.NOT_DOWNLOAD;
            }

            musicItem.setState(state);
            musicItems.add(musicItem);
        }

        MusicViewModel viewModel = this.musicViewModel;
        // The field and the observable state are given the same list, so direct readers and
        // observers see identical items.
        viewModel.recentSongs = musicItems;
        viewModel.recentSongsState.setValue(musicItems);
        return Unit.INSTANCE;
    }
}
