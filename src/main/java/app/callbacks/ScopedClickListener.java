package app.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.ExportAudioActivity;
// [not in the build yet] import com.dorvetor.videomaker.activity.ExtractAudioActivity;
// [not in the build yet] import com.dorvetor.videomaker.model.DataVideoCut;
import com.dorvetor.videomaker.model.MediaItem;
// [not in the build yet] import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.VideoItem;
// [not in the build yet] import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import app.extensions.ActivityNavigator;
import app.extensions.ContextExKt;
import kotlin.Unit;
import app.mediapicker.BaseMediaListFragment;
// [not in the build yet] import app.editor2.MusicToolFragment;
// [not in the build yet] import app.videoedit.BaseListAdapter;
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
        // p1 is a View for kinds 0 and 1, a MediaItem for kind 2 and a MusicItem otherwise.
        switch (kind) {
            case 0: {
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) target;
                View view = (View) p1;
                Intrinsics.checkNotNullParameter(audioPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                MediaItem mediaItem = audioPlayerActivity.mediaItem;
                // Sharing needs mediaItem; if it was never set, the click ends in an exception
                // rather than sharing nothing.
                if (mediaItem != null) {
                    ContextExKt.shareAudioFile(audioPlayerActivity, mediaItem.getPath());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
                throw null;
            }
            case 1: {
// [not in the build yet]                 ExtractAudioActivity extractAudioActivity = (ExtractAudioActivity) target;
// [not in the build yet]                 View view2 = (View) p1;
// [not in the build yet]                 int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(extractAudioActivity, "this$0");
// [not in the build yet]                 Intrinsics.checkNotNullParameter(view2, "it");
// [not in the build yet]                 // Without a loaded video the click does nothing.
// [not in the build yet]                 if (extractAudioActivity.getViewModel().videoItem != null) {
// [not in the build yet]                     VideoItem videoItem = extractAudioActivity.getViewModel().videoItem;
// [not in the build yet]                     Intrinsics.checkNotNull(videoItem);
// [not in the build yet]                     // Start and end are read at click time and sent with the video under
// [not in the build yet]                     // "extra_video".
// [not in the build yet]                     DataVideoCut dataVideoCut = new DataVideoCut(videoItem, extractAudioActivity.getViewModel().startTime, extractAudioActivity.getViewModel().endTime);
// [not in the build yet]                     ExportAudioActivity exportAudioActivity = new ExportAudioActivity();
// [not in the build yet]                     Bundle bundle = new Bundle();
// [not in the build yet]                     bundle.putParcelable("extra_video", dataVideoCut);
// [not in the build yet]                     Unit unit = Unit.INSTANCE;
// [not in the build yet]                     ActivityNavigator.startActivityWithAnim(extractAudioActivity, exportAudioActivity, bundle, 28);
// [not in the build yet]                     return Unit.INSTANCE;
// [not in the build yet]                 }
// [not in the build yet]                 return Unit.INSTANCE;
            }
            case 2: {
                BaseMediaListFragment baseMediaListFragment = (BaseMediaListFragment) target;
                MediaItem mediaItem2 = (MediaItem) p1;
                Intrinsics.checkNotNullParameter(baseMediaListFragment, "this$0");
                Intrinsics.checkNotNullParameter(mediaItem2, "mediaItem");
                baseMediaListFragment.onItemPlay(mediaItem2);
                return Unit.INSTANCE;
            }
            default: {
// [not in the build yet]                 MusicToolFragment musicToolFragment = (MusicToolFragment) target;
// [not in the build yet]                 MusicItem item = (MusicItem) p1;
// [not in the build yet]                 int initialIndex = MusicToolFragment.INITIAL_INDEX;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(musicToolFragment, "this$0");
// [not in the build yet]                 Intrinsics.checkNotNullParameter(item, "item");
// [not in the build yet]                 // Trim is reset before setMusic, so a reselected track starts untrimmed.
// [not in the build yet]                 item.resetTrim();
// [not in the build yet]                 musicToolFragment.getViewModel().setMusic(item, false);
// [not in the build yet]                 BaseListAdapter adapterMusic = musicToolFragment.adapterMusic;
// [not in the build yet]                 if (adapterMusic == null) {
// [not in the build yet]                     Intrinsics.throwUninitializedPropertyAccessException("adapterMusic");
// [not in the build yet]                     throw null;
// [not in the build yet]                 }
// [not in the build yet]                 adapterMusic.setSelectedItem(item);
// [not in the build yet]                 // Runs after setMusic and the adapter update, so it acts on the newly chosen
// [not in the build yet]                 // track.
// [not in the build yet]                 EditSlideshowViewModel.musicPitch$default(musicToolFragment.getViewModel(), 0, true, false, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
