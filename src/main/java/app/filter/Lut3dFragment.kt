package app.filter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.entities.FilterCategory
import app.entities.FilterParam
import app.callbacks.EditDeferredAction
import app.callbacks.EffectVideoDeferredAction
import app.imagefilter.Lut3dFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvetor.videomaker.R
import com.vn.ralralor.customscroll.CustomScrollLinearLayoutManager
import filter.ColorLookupFilter
import filter.DuotoneFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Shows the filter categories in a list and a seek bar for the intensity of the filters that have one.
 */
class Lut3dFragment(@JvmField var sourceBitmap: Bitmap, @JvmField val onFilterSelected: (Lut3dFilter, FilterParam) -> Unit) : Fragment() {
    @JvmField
    var currentState: Lut3dFilter = Lut3dFilter()
    /** [currentState] under the name the filter-pick handler reads it by. */
    var currentFilter: Lut3dFilter
        get() = currentState
        set(value) {
            currentState = value
        }
    /**
     * Looked up on first access, which must come after onCreateView has returned a view; the found
     * view is then cached.
     */
    private val tvIntensityValue: TextView by lazy {
        requireView().findViewById(R.id.intensity_value)
    }
    val recyclerView: RecyclerView by lazy {
        requireView().findViewById(R.id.recyclerView)
    }

    val categories = arrayListOf<FilterCategory>()
    /** The intensity bar, found once and wired to the picked filter's intensity (EditDeferredAction). */
    val seekBar: SeekBar by lazy {
        EditDeferredAction(2, this).invoke() as SeekBar
    }

    /**
     * A category click selects and expands it, or closes it when tapped again
     * (CategoryClickListener). A filter click builds that filter and reports it
     * (PhotoPickActionHandler). Built with its categories loaded (EffectVideoDeferredAction).
     */
    val adapter: FilterAdapter by lazy {
        EffectVideoDeferredAction(2, this).invoke() as FilterAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_lut_3d_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.apply {
            // Fails early when the fragment is not attached to a context
            requireContext()
            layoutManager = CustomScrollLinearLayoutManager(0)
            adapter = this@Lut3dFragment.adapter
            this@Lut3dFragment.adapter.notifyDataSetChanged()
            // Without an item animator, row changes from notifyItemChanged show without animation.
            itemAnimator = null
        }
    }

    /**
     * Shows the intensity seek bar and label only for a DuotoneFilter or a ColorLookupFilter
     * and sets the seek bar progress from the filter's intensity.
     * @param filter The filter state that should be presented in the view.
     */
    fun applyIntensityState(filter: Lut3dFilter) {
        currentState = filter

        seekBar.visibility = if (filter is DuotoneFilter || filter is ColorLookupFilter) View.VISIBLE else View.INVISIBLE
        tvIntensityValue.visibility = if (filter is DuotoneFilter || filter is ColorLookupFilter) View.VISIBLE else View.INVISIBLE

        // Intensity maps onto the seek bar as a percentage; 0.755 gives 75 because toInt
        // truncates.
        if (filter is DuotoneFilter) seekBar.progress = (filter.intensity * 100).toInt()
        if (filter is ColorLookupFilter) seekBar.progress = (filter.intensity * 100).toInt()
    }

    /**
     * Loads the categories from the assets once, then generates the filter thumbnails from the sourceBitmap
     * off the main thread.
     * @param adapter The FilterAdapter that will be used to populate the recycler view.
     * @param onFinished Called on the main thread once the thumbnails are generated.
     */
    fun loadCategories(adapter: FilterAdapter, onFinished: () -> Unit) {
        // Categories are parsed only on the first call; later calls keep the adapter items and
        // only regenerate thumbnails.
        if (categories.isEmpty()) {
            val jsonString = try {
                val stream = requireContext().assets.open("filters.json")
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                stream.close()
                String(bytes, Charsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }

            val typeToken = object : TypeToken<MutableList<FilterCategory>>() {}.type
            val packageClasses: MutableList<FilterCategory> = Gson().fromJson<MutableList<FilterCategory>>(jsonString, typeToken) ?: mutableListOf()
            categories.addAll(packageClasses)

            adapter.items.clear()
            adapter.items.addAll(categories)
            adapter.notifyDataSetChanged()
        }

        // Every call regenerates the bitmap of every filter from sourceBitmap on the IO
        // dispatcher. onFinished runs on the main thread only after all of them are done.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                categories.forEach { category ->
                    category.filters?.forEach { filter ->
                        filter.generateBitmap(sourceBitmap)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                onFinished()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
