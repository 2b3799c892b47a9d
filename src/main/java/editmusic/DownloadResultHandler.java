/*
 * Receives a boolean and acts on a music item at an adapter position. When true, it makes sure the
 * app's Audio folder exists and starts a PRDownloader request that saves the track as its name
 * plus .mp3, with completion handed to PopularMusicFragment.MusicDownloadCallback. When false, it
 * shows a network toast, resets the item to NOT_DOWNLOAD and redraws that row.
 */
package editmusic;

import android.content.Context;

import app.adapter.MusicAdapter;

import com.downloader.PRDownloader;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;

import download.DownloadState;
import com.downloader.request.DownloadRequest;
import app.extensions.ContextExKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.video.render.PathUtils;

import java.io.File;

public final class DownloadResultHandler implements Function1 {
    public final MusicItem item;
    public final Context context;
    public final PopularMusicFragment fragment;
    /**
     * Adapter row of the item; used to redraw that row and passed on to the download callback.
     */
    public final int position;

    public DownloadResultHandler(int position, Context context, PopularMusicFragment popularMusicFragment, MusicItem musicItem) {
        this.item = musicItem;
        this.context = context;
        this.fragment = popularMusicFragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int index = PopularMusicFragment.INVALID_POSITION;
        MusicItem musicItem = this.item;
        Intrinsics.checkNotNullParameter(musicItem, "$musicItem");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        PopularMusicFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int position = this.position;
        if (booleanValue) {
            Context context2 = MyApp.context;
            String join = PathUtils.join(MyApp.AppContextHolder.getAppContext().getFilesDir(), "/Audio");
            File file = new File(join);
            if (!file.exists()) {
                // Creates the folder, with any missing parents, before the download writes into
                // it.
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            new File(absolutePath);
            // The file name is the item's name plus .mp3, so an item named Sunrise is saved as
            // Sunrise.mp3 in that folder, and two items with the same name target the same file.
            DownloadRequest request = PRDownloader.download(musicItem.getUrlOnline(), absolutePath, musicItem.getName() + ".mp3").build();
            // The start, pause and cancel events need no handling here.
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });
            request.setOnCancelListener(() -> { });
            // Completion goes to the callback, which gets the same position, context, fragment and
            // item.
            request.start(new PopularMusicFragment.MusicDownloadCallback(position, context, fragment, musicItem));
        } else {
            ContextExKt.showNetworkToast(context);
            // Resetting to NOT_DOWNLOAD makes DownloadStatusHandler treat the next tap on this row
            // as a fresh download.
            musicItem.setState(DownloadState.NOT_DOWNLOAD);
            MusicAdapter adapter = fragment.musicAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            } else {
                // musicAdapter is a late-initialised property; reaching this before it is set
                // throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("musicAdapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
