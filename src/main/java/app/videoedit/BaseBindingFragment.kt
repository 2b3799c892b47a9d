/*
 * Base fragment that builds its view from a ViewBinding inflate function passed in by the
 * subclass, then runs four setup hooks in a fixed order once the view exists. It also records
 * whether the fragment is resumed and finds the shared view model owned by the hosting editing
 * activity. Subclasses supply the binding's inflate function and override only the hooks they
 * need.
 */
package app.videoedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.videomaker.activity.EditImageActivity
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.viewmodel.EditImageViewModel
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import com.dorvetor.videomaker.viewmodel.StickerViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB: ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
): Fragment() {

    lateinit var binding: VB

    /** The binding, or null before the view is first created. */
    val _binding: VB? get() = if (this::binding.isInitialized) binding else null
    /**
     * True only between onResume and onPause; it is open so subclasses may override how the flag
     * is stored.
     */
    open var isFragmentResumed = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the root detached from the container, because the fragment manager
        // adds the returned view itself.
        binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    /**
     * The hooks run in this order: views, observers, view-model observation, then listeners. By
     * this point onCreateView has set the binding, so every hook can use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
        observerViewModel()
        initListeners()
    }

    /**
     * The binding keeps the last view until the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
    }

    open fun initViews() {}
    open fun initObservers() {}
    open fun observerViewModel() {}
    open fun initListeners() {}

    /**
     * Get StickerViewModel from parent activity
     */
    fun getStickerViewModel(): StickerViewModel {
        // Each known activity maps to its own view-model class, with the activity as owner, so all
        // fragments in one activity share one instance. A null or unknown activity throws.
        return when (val activity = activity) {
            is EditSlideshowActivity -> ViewModelProvider(activity)[EditSlideshowViewModel::class.java]
            is EffectVideoActivity -> ViewModelProvider(activity)[EffectVideoViewModel::class.java]
            is EditImageActivity -> ViewModelProvider(activity)[EditImageViewModel::class.java]
            else -> throw IllegalStateException("Parent activity is not recognized")
        }
    }

    /**
     * Get host window
     */
    fun getHostWindow() = activity?.window
}
