/*
 * Lets the user pick an aspect ratio from five cards and shows the view model's active ratio as a
 * visible border on the matching card. Cards and borders sit in parallel lists whose positions
 * line up with RatioType declaration order, and each click listener carries its card's index. The
 * active ratio comes from an activity-scoped view model, so other fragments of the same activity
 * share it.
 */
package app.editor2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.enums.RatioType
import app.media.setDebouncedClickListener
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import app.ui.binding.FragmentToolRatioBinding
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch

class RatioToolFragment :
    BaseBindingFragment<FragmentToolRatioBinding>(RatioBindingInflater) {

    val viewModel by activityViewModels<EditSlideshowViewModel>()
    private val cardViews = ArrayList<CardView>()
    private val borderViews = ArrayList<ImageView>()

    /**
     * Only cards already in cardViews get listeners, so this relies on initViews having filled the
     * list first.
     */
    override fun initObservers() {
        cardViews.onEachIndexed { index, view ->
            view.setDebouncedClickListener(RatioClickListener(this, index))
        }
    }

    override fun initViews() {
        binding!!.let {
            // Clearing first keeps each list at exactly five entries when the view is recreated.
            cardViews.clear()
            borderViews.clear()
            cardViews.add(it.cardView1)
            cardViews.add(it.cardView2)
            cardViews.add(it.cardView3)
            cardViews.add(it.cardView4)
            cardViews.add(it.cardView5)

            borderViews.add(it.imgBorder1)
            borderViews.add(it.imgBorder2)
            borderViews.add(it.imgBorder3)
            borderViews.add(it.imgBorder4)
            borderViews.add(it.imgBorder5)
        }
    }

    override fun observerViewModel() {
        // Collection runs only while the view is at least STARTED, and it is relaunched each time
        // the view starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratioActive.collect { ratio ->
                    ratio?.let {
                        // A null ratio leaves the borders as they are. Otherwise border i shows
                        // only when the i-th RatioType equals the ratio; for example, the third
                        // constant shows imgBorder3 and hides the other four.
                        borderViews.onEachIndexed { index, view ->
                            view.visibility =
                                if (RatioType.values()[index] == ratio) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }
                    }
                }
            }
        }
    }

    object RatioBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentToolRatioBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentToolRatioBinding {
            val view = inflater.inflate(R.layout.fragment_tool_ratio, container, false)
            if (attachToRoot) container!!.addView(view)

            return FragmentToolRatioBinding.bind(view)
        }
    }
}
