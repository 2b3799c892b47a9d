/*
 * Installs a reordered animation list on the view model and then resumes or pauses playback. It
 * marks loading, drops the old animItems, stores the new list and default item, and refreshes the
 * selection. It then either starts the player and sets PLAY, or sets PAUSE.
 */
package app.audio

import app.state.PlaybackState
import com.dorvetor.videomaker.model.AnimItem
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShuffleAnimEffect(
    private val viewModel: EffectVideoViewModel,
    private val animList: ArrayList<AnimItem>,
    private val selectedItem: AnimItem,
    private val play: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = PlaybackState.LOADING
        viewModel.animItems = null
        viewModel.sortedAnimItems = animList
        viewModel.defaultAnimState.value = selectedItem
        EffectVideoViewModel.refreshSelection(viewModel)
        // invoke is a suspend function that may be called off the main thread, so the player start
        // and the final state writes are switched to Dispatchers.Main here.
        withContext(Dispatchers.Main) {
            if (play) {
                viewModel.startPlayer()
                viewModel.loadingState.value = PlaybackState.PLAY
            } else {
                viewModel.loadingState.value = PlaybackState.PAUSE
            }
        }
    }
}
