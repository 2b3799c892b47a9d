/*
 * Reacts to a tap on a music row according to the item's download state, with the second argument
 * as the adapter position. A missing or failed track stops playback, is marked DOWNLOADING, has
 * its row redrawn and its download started through the fragment. A track that is already
 * downloading is ignored, and a downloaded track is played through the view model.
 */
package editmusic;

import android.content.Context;

import app.adapter.MusicAdapter;

import com.dorvetor.videomaker.model.MusicItem;

import config.AppConfig;
import download.DownloadState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DownloadStatusHandler implements Function2 {
    public final PopularMusicFragment fragment;
    public final Context context;

    public DownloadStatusHandler(PopularMusicFragment popularMusicFragment, Context context) {
        this.fragment = popularMusicFragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MusicItem item = (MusicItem) obj;
        int intValue = ((Integer) obj2).intValue();
        int index = PopularMusicFragment.INVALID_POSITION;
        PopularMusicFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(item, "item");
        DownloadState state = item.getState();
        switch (state) {
            case NOT_DOWNLOAD:
            case ERROR:
                fragment.getViewModel().stopPlayback();
                AppConfig appConfig = fragment.configApp;
                // An unset configApp throws here, before the item's state is touched.
                if (appConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configApp");
                    throw null;
                }
                MusicAdapter adapter;
                // The premium and non-premium branches run identical steps.
                if (appConfig.isPremium()) {
                    item.setState(DownloadState.DOWNLOADING);
                    adapter = fragment.musicAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("musicAdapter");
                        throw null;
                    }
                } else {
                    item.setState(DownloadState.DOWNLOADING);
                    adapter = fragment.musicAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("musicAdapter");
                        throw null;
                    }
                }
                // The row is redrawn as DOWNLOADING before downloadMusic runs, so the change shows
                // before any download result arrives.
                adapter.notifyItemChanged(intValue);
                fragment.downloadMusic(item, intValue);
                break;
            // Taps during a download are ignored, so one item never gets a second download started
            // from here.
            case DOWNLOADING:
                break;
            case DOWNLOADED:
                fragment.getViewModel().playSong(context, item, intValue);
                break;
            default:
                // Any state other than the four handled above throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
