/*
 * One Function1 type shared by four screens, where kind chooses the branch and target is the
 * screen. Kind 0 shares the audio file of AudioPlayerActivity's mediaItem. Kind 1 packs the loaded
 * video and its cut bounds into a DataVideoCut and opens ExportAudioActivity. Kind 2 hands a
 * MediaItem to onItemPlay. Any other kind applies a MusicItem in MusicToolFragment. Each branch
 * returns Unit.INSTANCE, or throws when a late-initialized property it needs is unset.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import com.dorvetor.videomaker.activity.ExtractAudioActivity;
import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.model.MediaItem;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import app.extensions.ActivityNavigator;
import app.extensions.ContextExKt;
import kotlin.Unit;
import app.mediapicker.BaseMediaListFragment;
import app.editor2.MusicToolFragment;
import app.videoedit.BaseListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 shares audio, kind 1 exports the cut audio, kind 2 plays a media item,
 * any other kind selects music in MusicToolFragment.
 */
public final class ScopedClickListener implements Function1 {

    public final int kind;
    public final Object target;

    public ScopedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) target;
                View view = (View) p1;
                int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(audioPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                MediaItem mediaItem = audioPlayerActivity.mediaItem;
                // mediaItem is late-initialized; when it is unset the branch falls through to
                // throw UninitializedPropertyAccessException, so the throw null is never reached.
                if (mediaItem != null) {
                    ContextExKt.shareAudioFile(audioPlayerActivity, mediaItem.getPath());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
                throw null;
            }
            case 1: {
                ExtractAudioActivity extractAudioActivity = (ExtractAudioActivity) target;
                View view2 = (View) p1;
                int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(extractAudioActivity, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                // Without a loaded video the click does nothing.
                if (extractAudioActivity.getViewModel().videoItem != null) {
                    VideoItem videoItem = extractAudioActivity.getViewModel().videoItem;
                    Intrinsics.checkNotNull(videoItem);
                    // The cut spans minSeekTime to lastSeekTime exactly as the view model holds
                    // them at the moment of the click.
                    DataVideoCut dataVideoCut = new DataVideoCut(videoItem, extractAudioActivity.getViewModel().minSeekTime, extractAudioActivity.getViewModel().lastSeekTime);
                    ExportAudioActivity exportAudioActivity = new ExportAudioActivity();
                    Bundle bundle = new Bundle();
                    // The cut travels to the next screen as a Parcelable under extra_video.
                    bundle.putParcelable("extra_video", dataVideoCut);
                    Unit unit = Unit.INSTANCE;
                    ActivityNavigator.startActivityWithAnim(extractAudioActivity, exportAudioActivity, bundle, 28);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BaseMediaListFragment baseMediaListFragment = (BaseMediaListFragment) target;
                MediaItem mediaItem2 = (MediaItem) p1;
                int stateNone = BaseMediaListFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter(baseMediaListFragment, "this$0");
                Intrinsics.checkNotNullParameter(mediaItem2, "mediaItem");
                // The fragment is only told to play the item; this handler changes no state
                // itself.
                baseMediaListFragment.onItemPlay(mediaItem2);
                return Unit.INSTANCE;
            }
            default: {
                MusicToolFragment musicToolFragment = (MusicToolFragment) target;
                MusicItem item = (MusicItem) p1;
                int initialIndex = MusicToolFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(musicToolFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // resetTrim runs before setMusic, so the view model receives the item already
                // reset.
                item.resetTrim();
                musicToolFragment.getViewModel().setMusic(item, false);
                BaseListAdapter adapterMusic = musicToolFragment.adapterMusic;
                // adapterMusic is late-initialized; when it is unset this throws
                // UninitializedPropertyAccessException after setMusic has already applied the
                // item.
                if (adapterMusic == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterMusic");
                    throw null;
                }
                // The adapter learns of the selection only after the view model has taken the
                // item.
                adapterMusic.setSelectedItem(item);
                // musicPitch(0, true) runs last, after the new music is in place.
                musicToolFragment.getViewModel().musicPitch(0, true);
                return Unit.INSTANCE;
            }
        }
    }
}
