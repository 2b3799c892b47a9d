/*
 * Acts as a single callable that takes two untyped arguments and dispatches on kind, casting
 * target, extra and both arguments to whatever that branch needs. Kind 0 handles a tap on the
 * effect list of an EffectToolFragment. There, the entries at positions 0, 1 and 2 clear the
 * effect, open the custom effect panel or apply the shuffled downloaded effects, while later
 * positions download or apply one effect depending on its download state. Any other kind forwards
 * a pair of times to a callback and mirrors them on a DurationOperatorView. Arguments of the wrong
 * type surface as ClassCastException at the casts.
 */
package app.editor2

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.media.CheckConnectInternetCoroutine
import app.media.showWithAnimation
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.model.AnimItem
import com.dorvetor.videomaker.ui.customview.DurationOperatorView
import app.effect.AnimCategory
import download.DownloadState
import app.extensions.RunOnIoCoroutine
import app.extensions.getDimensionPixels
import app.extensions.gone
import app.extensions.invisible
import app.extensions.isNetworkAvailable
import app.extensions.showToastRes
import app.audio.CustomAnimEffectLambda
import app.audio.ShuffleAnimContinuation
import app.effect.CustomAnimEffectFragment
import app.util.setHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Implements the two-argument function type, so an instance can be passed wherever an (Any?, Any?)
 * -> Unit listener is expected.
 */
class ItemActionHandler(
    val target: Any,
    val kind: Int,
    val extra: Any,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Click on an entry of the effect list
            0 -> {
                val fragment = target as EffectToolFragment
                val context = extra as Context
                val position = first as Int
                val item = second as AnimItem
                // Positions 0 to 2 are matched before the download-state branch, so the items at
                // those positions are never downloaded from here.
                when (position) {
                    0 -> {
                        // Highlights the entry, then clears the applied effect in the view model.
                        fragment.effectLottieAdapter.selectItem(position)
                        fragment.prepareEffectChange()
                        fragment.viewModel.clearAnimEffect()
                    }

                    // Opens the custom effect panel
                    1 -> {
                        // Marks the panel open on the fragment before any of the panel setup below
                        // runs.
                        fragment.isCustomEffectOpen = true
                        fragment.prepareEffectChange()
                        fragment.effectLottieAdapter.selectItem(position)
                        val downloadedItems = fragment.effectLottieAdapter.getShuffledDownloadedItems()
                        val model = fragment.viewModel
                        // Playback is stopped before the custom effect work is launched on IO in
                        // viewModelScope, which is cancelled when the view model is cleared.
                        model.stopPlayback()
                        model.viewModelScope.launch(
                            Dispatchers.IO,
                            block = CustomAnimEffectLambda(model, downloadedItems, item, null) as suspend CoroutineScope.() -> Unit
                        )
                        // The index is taken in the list without STATIC, so it can differ from the
                        // enum ordinal; an adapter category of STATIC, or one not in the list,
                        // gives -1.
                        val categories = AnimCategory.values().filter { it != AnimCategory.STATIC }
                        val categoryIndex =
                            categories.indexOf(fragment.effectLottieAdapter.category)
                        val activity = fragment.activity as EditSlideshowActivity
                        activity.binding.toolBar.btnSave.invisible()
                        activity.viewModel.stopPlayback()
                        // The panel height is the larger of the bottom layout's current height and
                        // dimen300 in pixels, so the panel is never shorter than that dimension.
                        val height = maxOf(
                            activity.binding.layoutBottom.height,
                            getDimensionPixels(R.dimen.dimen300, activity).roundToInt()
                        )
                        activity.binding.frameBottomOne.setHeight(height)
                        activity.binding.btnPausePlayCenter.gone()
                        val customFragment = CustomAnimEffectFragment()
                        val bundle = Bundle()
                        bundle.putInt("current_category_index", categoryIndex)
                        customFragment.arguments = bundle
                        // commit schedules the replacement asynchronously, and the container is
                        // shown with its animation right after without waiting for it.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(activity.binding.frameBottomOne.id, customFragment, null)
                            .commit()
                        activity.binding.frameBottomOne.showWithAnimation()
                    }

                    // Applies the downloaded effects in turn
                    2 -> {
                        val downloadedItems = fragment.effectLottieAdapter.getShuffledDownloadedItems()
                        // With nothing downloaded, only a toast is shown and the selection stays
                        // unchanged.
                        if (downloadedItems.isEmpty()) {
                            context.showToastRes(R.string.please_download, 0)
                        } else {
                            fragment.prepareEffectChange()
                            val model = fragment.viewModel
                            // The current random-order value is read once and handed to the
                            // shuffle task along with the downloaded items.
                            val randomOrder = model.randomOrderEnabled.value
                            model.stopPlayback()
                            model.viewModelScope.launch(
                                Dispatchers.IO,
                                block = ShuffleAnimContinuation(model, downloadedItems, item, randomOrder, null) as suspend CoroutineScope.() -> Unit
                            )
                            fragment.effectLottieAdapter.selectItem(position)
                        }
                    }

                    else -> {
                        when (item.stateDownload) {
                            // A tap while the item is downloading is ignored, so a second download
                            // of the same item can't start here.
                            DownloadState.DOWNLOADING -> Unit

                            DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> {
                                // The item is marked as downloading and only its row is rebound
                                // with the download payload, before any network check, so the row
                                // updates at once.
                                item.stateDownload = DownloadState.DOWNLOADING
                                fragment.effectLottieAdapter.notifyItemChanged(position, "payload_download")
                                val fragmentContext = fragment.context
                                // When the fragment is detached there is no context, and no
                                // connection check runs.
                                if (fragmentContext != null) {
                                    val callback =
                                        EffectAnimResultHandler(position, fragmentContext, fragment, item)
                                    // Offline, the result handler is called at once with false;
                                    // online, the connection check runs on a new IO scope that is
                                    // not tied to the fragment or view model lifecycle.
                                    if (!fragmentContext.isNetworkAvailable()) {
                                        callback(false)
                                    } else {
                                        val checkConnection =
                                            CheckConnectInternetCoroutine(fragmentContext, callback, null)
                                        CoroutineScope(Dispatchers.IO).launch(
                                            block = RunOnIoCoroutine(checkConnection as suspend () -> Unit)
                                        )
                                    }
                                }
                            }

                            DownloadState.DOWNLOADED -> {
                                fragment.prepareEffectChange()
                                val model = fragment.viewModel
                                // Clearing the custom list, the shuffle list and the order makes
                                // this single item the only effect source; the item is then both
                                // selected and applied.
                                model.customAnimItems = null
                                model.shuffleAnimItems = null
                                model.animItemOrder = null
                                model.selectedAnimItem.value = item
                                model.appliedAnimItem.value = item
                                fragment.effectLottieAdapter.selectItem(position)
                            }
                        }
                    }
                }
                // Runs after every position branch, including the toast case and the ignored tap
                // during a download.
                fragment.updateBlurVisibility()
                fragment.scrollToPosition(position, fragment.effectLottieAdapter.items.size)
            }

            // Duration change: forward to the callback, then update the view
            else -> {
                @Suppress("UNCHECKED_CAST")
                val changeTime = target as (Long, Long) -> Unit
                val view = extra as DurationOperatorView
                val firstTime = first as Long
                val secondTime = second as Long
                // The callback receives the new times first, and the view is then updated with the
                // same pair so it matches what was sent.
                changeTime(firstTime, secondTime)
                view.updateTime(firstTime, secondTime)
            }
        }
    }
}
