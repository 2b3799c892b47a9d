/*
 * Handles taps on the effect list, where the tapped position decides the action. Position 0 clears
 * the selection, position 1 starts a background job and opens the custom effect editor in the
 * bottom panel, and position 2 starts a shuffle over the downloaded items. Any later position
 * either downloads the item or applies it, depending on its download state. Every tap, whatever
 * the branch, ends by scrolling the list to the tapped position.
 */
package app.editor2

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.util.animateHeight
import app.audio.CustomAnimEffectContinuation
import app.audio.ShuffleAnimEffect
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.model.AnimItem
import download.DownloadState
import app.effect.CustomAnimEffectFragment
import app.extensions.RunOnIoCoroutine
import app.extensions.getDimensionPixels
import app.extensions.invisible
import app.extensions.isNetworkAvailable
import app.extensions.show
import app.extensions.showToastRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.CheckConnectInternetCoroutine
import app.media.animateTranslateY
import kotlin.math.roundToInt

/**
 * Implements the (Int, AnimItem) -> Unit function type, so an instance can be passed directly
 * wherever a position-and-item click callback is expected.
 */
class EffectItemClickListener(
    val fragment: EffectVideoToolFragment,
    val context: Context,
) : (Int, AnimItem) -> Unit {
    /**
     * Positions 0 to 2 are fixed actions that ignore the item's download state; only positions
     * from 3 onward look at stateDownload.
     */
    override fun invoke(position: Int, animItem: AnimItem) {
        when (position) {
            0 -> {
                fragment.effectLottieAdapter.selectItem(position)
                fragment.viewModel.clearSelection()
            }

            1 -> {
                // The flag is set before the background job below is launched.
                fragment.pendingSelection = true
                fragment.effectLottieAdapter.selectItem(position)
                val shuffleItems = fragment.effectLottieAdapter.getShuffledDownloadedItems()
                fragment.viewModel.pausePlayer()
                // The job runs on the view model's scope using the IO dispatcher; the cast gives
                // the continuation the receiver-lambda type that launch expects.
                fragment.viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = CustomAnimEffectContinuation(
                        fragment.viewModel,
                        shuffleItems,
                        animItem,
                        null,
                    ) as suspend CoroutineScope.() -> Unit
                )

                // Open the custom effect editor in the bottom panel
                val animTypePosition =
                    fragment.animTypes.indexOf(fragment.effectLottieAdapter.category)
                // Throws ClassCastException if the hosting activity is not EffectVideoActivity.
                val activity = fragment.activity as EffectVideoActivity
                activity.binding.toolBar.btnSave.invisible()
                val viewModel = activity.viewModel
                viewModel.pausePlayer()
                activity.binding.apply {
                    // The panel grows to the larger of the current bottom container height and
                    // dimen300 rounded to whole pixels.
                    val heightBottom = Math.max(
                        bottomContainer.height,
                        getDimensionPixels(R.dimen.dimen300, activity).roundToInt()
                    )
                    frameBottomOne.animateHeight(heightBottom)
                    btnPausePlayCenter.show()
                }
                val customAnimEffectFragment = CustomAnimEffectFragment()
                val args = Bundle()
                // indexOf returns -1 when the adapter's category is not in animTypes, and that -1
                // is passed on unchanged.
                args.putInt("current_category_index", animTypePosition)
                customAnimEffectFragment.arguments = args
                // replace drops whatever fragment occupies frameBottomOne; commit only schedules
                // the transaction, so the slide animation can start before the new fragment is
                // attached.
                val tt =
                    activity.supportFragmentManager.beginTransaction().replace(
                        activity.binding.frameBottomOne.id,
                        customAnimEffectFragment,
                        null,
                    )
                tt.commit()
                activity.binding.frameBottomOne.animateTranslateY()
            }

            2 -> {
                val shuffleItems = fragment.effectLottieAdapter.getShuffledDownloadedItems()
                // With nothing downloaded, only a toast is shown: the selection stays as it was
                // and playback is not paused.
                if (shuffleItems.isEmpty()) {
                    context.showToastRes(R.string.please_download)
                } else {
                    // playWhenReady is read before pausePlayer runs, so the shuffle effect
                    // receives the playing state from before the tap.
                    val isMainPlaying = fragment.viewModel.exoPlayerEditVideo.playWhenReady
                    fragment.viewModel.pausePlayer()
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ShuffleAnimEffect(fragment.viewModel, shuffleItems, animItem, isMainPlaying)()
                    }
                    // The item is selected right away and does not wait for the shuffle job to
                    // finish.
                    fragment.effectLottieAdapter.selectItem(position)
                }
            }

            else -> {
                // A tap during DOWNLOADING does nothing, and ERROR retries exactly like
                // NOT_DOWNLOAD.
                when (animItem.stateDownload) {
                    DownloadState.NOT_DOWNLOAD -> {
                        startDownload(position, animItem)
                    }

                    DownloadState.DOWNLOADING -> {}

                    DownloadState.DOWNLOADED -> {
                        onAnimItemDownloaded(position, animItem)
                    }

                    DownloadState.ERROR -> {
                        startDownload(position, animItem)
                    }
                }
            }
        }

        // Runs for every branch, including the empty-shuffle toast and ignored taps.
        fragment.scrollToPosition(position, fragment.effectLottieAdapter.items.size)
    }

    /**
     * The item is marked DOWNLOADING before connectivity is known, so repeated taps hit the
     * DOWNLOADING branch and are ignored while the check runs.
     */
    private fun startDownload(
        position: Int,
        animItem: AnimItem,
    ) {
        // On failure this reverts the item to NOT_DOWNLOAD, redraws only that row's download
        // indicator, and shows NetworkDialog; on success it hands off to the fragment's download.
        fun checkconnectSuccess(isConnect: Boolean) {
            if (isConnect) {
                fragment.downloadAnimItem(position, animItem)
            } else {
                animItem.stateDownload = DownloadState.NOT_DOWNLOAD
                fragment.effectLottieAdapter.notifyItemRangeChanged(position, 1, "payload_download")
                NetworkDialog().show((fragment.activity as AppCompatActivity).supportFragmentManager, "NetworkDialog")
            }
        }
        animItem.stateDownload = DownloadState.DOWNLOADING
        // Refresh only the download indicator of this item
        fragment.effectLottieAdapter.notifyItemRangeChanged(
            position,
            1,
            "payload_download",
        )
        // When the fragment has no context, no check runs and the item keeps the DOWNLOADING
        // state.
        fragment.context?.let { context ->
            if (!context.isNetworkAvailable()) {
                checkconnectSuccess(false)
            } else {
                // The quick local check runs first; the coroutine checker only starts when a
                // network is reported, and it is launched in a new IO scope that is not tied to
                // any lifecycle.
                val checker =
                    CheckConnectInternetCoroutine(
                        context,
                        ::checkconnectSuccess, null
                    )
                CoroutineScope(Dispatchers.IO).launch(
                    block = RunOnIoCoroutine(checker as suspend () -> Unit)
                )
            }
        }
    }

    /**
     * Resets the three cached animation values to null, then publishes the item to both the
     * current and the default state holders before highlighting it.
     */
    private fun onAnimItemDownloaded(
        position: Int,
        animItem: AnimItem,
    ) {
        fragment.viewModel.animItems = null
        fragment.viewModel.sortedAnimItems = null
        fragment.viewModel.animStartTimes = null
        fragment.viewModel.currentAnimState.value = animItem
        fragment.viewModel.defaultAnimState.value = animItem
        fragment.effectLottieAdapter.selectItem(position)
    }

}
