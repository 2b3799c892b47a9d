/*
 * Play/pause button for the music editor: it flips the view model's playingState flow, then starts
 * the preview if the new value is true or pauses the music player if it is false.
 */
package editmusic;

import android.view.View;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final EditMusicBottomFragment fragment;

    public ToggleClickListener(EditMusicBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = EditMusicBottomFragment.ZERO_INDEX;
        EditMusicBottomFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditSlideshowViewModel model = fragment.getViewModel();
        MutableStateFlow stateFlow = model.playingState;
        // The value is read again after the set, so the branch follows the new state; a null value
        // throws when unboxed.
        stateFlow.setValue(Boolean.valueOf(!((Boolean) stateFlow.getValue()).booleanValue()));
        if (((Boolean) stateFlow.getValue()).booleanValue()) {
            model.playPreview();
        } else {
            model.musicPlayer.pause();
        }
    }
}
