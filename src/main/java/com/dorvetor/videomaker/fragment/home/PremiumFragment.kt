/*
 * Runs the premium purchase screen. Clicks start a subscription or one-time purchase through the
 * view model, which is shared with the host activity. initViews keeps the layout below the status
 * bar and starts a price load. initObservers collects the view model's flows to fill the button
 * labels and the note with its terms link, show the purchase result and close the screen once pro.
 * `money` keeps the latest price text from detailsState for the terms link.
 */
package com.dorvetor.videomaker.fragment.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.billing.jobs.getPrice
import app.ui.listeners.BasePremiumFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import app.ui.binding.FragmentPremiumBinding
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ClickableLinkSpan
import app.extensions.SystemBarsHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.AppToast
import app.media.setDebouncedClickListener

@AndroidEntryPoint
class PremiumFragment :
    BasePremiumFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {

    /**
     * Scoped to the host activity through activityViewModels, so its purchase state is shared with
     * other fragments of that activity and outlives this fragment's view.
     */
    val viewModel: InAppPurchasedViewModel by activityViewModels()

    @Inject
    lateinit var configApp: AppConfig

    /**
     * Stays empty until detailsState first emits. The terms link reads it when clicked, so it
     * passes the most recent emission rather than the one seen when the span was built.
     */
    private var money = ""

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_INDEX = defaultIndex
    }

    override fun initListeners() {
        // Back goes through the activity's dispatcher, so any registered back callbacks run before
        // the default handling.
        binding.ivBack.setDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.tvFreeTry.setDebouncedClickListener {
            viewModel.purchaseSubscription(requireActivity())
        }
        binding.tvOneTimePurchase.setDebouncedClickListener {
            viewModel.purchaseOneTime(requireActivity())
        }
    }

    override fun initViews() {
        // Runs on each insets dispatch, so the spacer always matches the status bar height: a 24px
        // top inset gives a 24px spacer. Returning insets unconsumed lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            // Keep the top space below the status bar
            binding.spaceTop.updateLayoutParams {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        getHostWindow()?.apply {
            SystemBarsHelper.setLightStatusBars(this, true)
        }

        with(viewModel) {
            // Launched on the view model's scope rather than the fragment's, so the load is not
            // cancelled when this view is destroyed. getPrice receives that coroutine scope and
            // the view model.
            viewModelScope.launch(Dispatchers.IO) {
                getPrice(this, this@with)
            }
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // Each collector starts when the lifecycle reaches STARTED and is cancelled below it,
            // so binding is touched only while the view is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.titleState.collect {
                    binding.tvOneTimePurchase.text =
                        "$it ${getString(R.string.text_settings_one_time_purchase)}"
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailsState.collect {
                    val trialDays = it.first.run {
                        // The first value is the trial length text. When hideTrial is set it is
                        // forced empty, which turns off the trial wording below.
                        if (configApp.hideTrial)
                            ""
                        else
                            this
                    }

                    val priceText = it.second
                    // Trial wording needs both a non-empty trial and no pro status. With "3 days"
                    // and no pro, the title ends in "for 3 days" and the content reads "then" plus
                    // the price. Otherwise the price alone becomes the title and the content is
                    // hidden.
                    val isShowTrialTime = (trialDays.isNotEmpty() && !configApp.isPro())

                    binding.tvFreeTry.apply {
                        if (isShowTrialTime) {
                            textTitle = "${getString(R.string.text_free_trial)} ${getString(R.string.text_for)} $trialDays"
                            hasContent = true
                            textContent = "${getString(R.string.text_then)} $priceText"
                        } else {
                            hasContent = false
                            textTitle = priceText
                        }
                    }

                    money = it.third

                    binding.tvNote.text =
                        "${getString(R.string.text_note_1)} $money ${getString(R.string.text_note_2)} ${getString(R.string.text_note_3)}"

                    // Make the terms part of the note clickable
                    val tvNote = binding.tvNote
                    val link = Pair(getString(R.string.text_note_3), View.OnClickListener { view ->
                        val navController = Navigation.findNavController(view)
                        val bundle = Bundle()
                        bundle.putString("money", money)
                        navController.navigate(R.id.action_premiumFragment_to_termConditionFragment, bundle)
                    })
                    val spannable = SpannableString(tvNote.text)
                    val span = ClickableLinkSpan(link)
                    // indexOf finds the first occurrence of the text_note_3 text in the assembled
                    // note, and that range becomes the clickable link.
                    val start = tvNote.text.toString().indexOf(link.first)
                    spannable.setSpan(span, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Without LinkMovementMethod, taps on the span would not reach
                    // ClickableLinkSpan's listener.
                    tvNote.movementMethod = LinkMovementMethod.getInstance()
                    tvNote.setText(spannable, TextView.BufferType.SPANNABLE)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect {
                    // Only a true value shows a result, and pro status picks either the success
                    // toast or the failure toast.
                    if (it) {
                        val isPro = configApp.isPro()
                        context?.let { context ->
                            if (isPro) {
                                AppToast.success(context).show()
                            } else {
                                val host = requireActivity()
                                AppToast.makeToast(
                                    host,
                                    host.getString(R.string.text_purchase_failed),
                                    ContextCompat.getDrawable(host, 2131231082),
                                    ContextCompat.getColor(host, R.color.errorColor),
                                    ContextCompat.getColor(host, R.color.defaultTextColor)
                                ).show()
                            }
                            // Writing false back stops a restarted collector from receiving true
                            // again and repeating the toast. It only happens when a context is
                            // available.
                            viewModel.loadingState.value = false
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.proState.collect {
                    // The enabled state comes from configApp.isPro(), not from the emitted value.
                    // Only a true emission closes the screen.
                    binding.tvFreeTry.isEnabled = !configApp.isPro()
                    if (it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.yearlyProState.collect {
                    binding.tvFreeTry.isEnabled = !configApp.isPro()
                    // Only dims the button once pro; nothing here sets alpha back to full.
                    if (configApp.isPro()) {
                        binding.tvFreeTry.alpha = 0.5f
                    }
                }
            }
        }
    }
}
