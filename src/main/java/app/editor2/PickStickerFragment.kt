/*
 * Shows a sticker picker: a horizontal category strip above a pager of ten sticker list pages, and
 * tapping a category moves the pager to that page. On setup, each category's download state is
 * read from the app's external files directory. Category 0 is treated as built in, and every other
 * category is marked downloaded only when its Stickers/S_<index> folder holds files. Each page
 * fragment receives its page number under the key_page argument and gets its own state and
 * sticker-click handlers.
 */
package app.editor2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryStickerAdapter
import app.adapter.StickerPagerAdapter
import download.DownloadState
import app.media.setDebouncedClickListener
import app.sticker.ListStickerFragment
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import app.ui.binding.FragmentPickStickerBinding
import java.io.File

class PickStickerFragment :
    BaseBindingFragment<FragmentPickStickerBinding>(PickStickerBindingInflater) {

    /**
     * Pager page shown first after setup.
     */
    companion object { const val DEFAULT_INDEX = 0 }
    lateinit var adapterCategory: CategoryStickerAdapter

    override fun initObservers() {
        binding!!.imgDone.setDebouncedClickListener(DismissClickHandler(this))
    }

    override fun initViews() {
        // A category tap hands back a position that is used directly as the pager page, so
        // category order must match page order.
        adapterCategory = CategoryStickerAdapter({
            binding?.stickerPager?.currentItem = it
        })

        binding!!.categoryRV.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterCategory
        }

        adapterCategory.items.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    adapterCategory.setDownloadState(index, DownloadState.DOWNLOADED)
                }
                else -> {
                    // Builds Stickers/S_<index> under the app's external files directory and
                    // creates the parent folder and the category folder if they are missing; for
                    // index 3 this is .../Stickers/S_3.
                    val path = "${MyApp.appContext.getExternalFilesDir(null)}/Stickers"

                    val folder = File(path).apply {
                        if (!exists()) {
                            mkdirs()
                        }
                    }
                    val file = File(
                        folder.absolutePath + File.separator + "S_" + index
                    ).apply { mkdirs() }

                    // listFiles can return null, so the check below treats both a null array and
                    // an empty array as not downloaded.
                    val arr = if (file.exists()) file.listFiles() else null

                    // A category counts as downloaded once its sticker folder holds files
                    if (index != 0 && !(file.exists() && !arr.isNullOrEmpty())) {
                        adapterCategory.setDownloadState(index, DownloadState.NOT_DOWNLOAD)
                    } else {
                        adapterCategory.setDownloadState(index, DownloadState.DOWNLOADED)
                    }
                }
            }
        }

        val adapterViewPagerSticker =
            StickerPagerAdapter(childFragmentManager)
        // Ten pages are created, with key_page values 0 through 9, one per pager position.
        for (i in 0 until 10) {
            val fragment = ListStickerFragment()
            fragment.arguments = Bundle().apply {
                putInt("key_page", i)
            }
            fragment.apply {
                stateListener = CategorySelectHandler(this@PickStickerFragment, i)
                stickerClickListener = StickerSelectHandler(fragment)
            }
            adapterViewPagerSticker.addFragment(fragment, "")
        }
        binding!!.stickerPager.adapter = adapterViewPagerSticker
        binding!!.stickerPager.currentItem = DEFAULT_INDEX
    }

    object PickStickerBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentPickStickerBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentPickStickerBinding {
            // Inflates without attaching and then adds the view itself, so container must be
            // non-null whenever attachToRoot is true.
            val view = inflater.inflate(R.layout.fragment_pick_sticker, container, false)
            if (attachToRoot) container!!.addView(view)

            return FragmentPickStickerBinding.bind(view)
        }
    }
}
