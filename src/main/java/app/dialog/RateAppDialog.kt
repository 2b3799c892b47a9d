/*
 * A cancelable dialog that asks the user to rate the app and reports either choice through a
 * callback. The constructor inflates the layout and checks that each required child view exists.
 * It keeps three of those views in a RateAppBinding, makes the window transparent and full screen,
 * and wires the two text buttons. Each button runs its callback first and then dismisses the
 * dialog, so the callback runs while the dialog is still showing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RateAppBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R

class RateAppDialog(
    context: Context,
    val onRateClick: () -> Unit,
    val onLaterClick: () -> Unit,
) : Dialog(context) {
    /**
     * Set once in init. If a required view is missing, construction throws and this is never left
     * unset.
     */
    val binding: RateAppBinding

    init {
        // This must run before setContentView below, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_rate_app_style_3, null, false)
        // Id of the required child view checked last, reported when it is missing
        var missingId = R.id.animStar
        // Checks each required id in a fixed order and returns null at the first one that is
        // absent. missingId still holds that id, so the exception names it. Only iconApp,
        // rateLater and rateNow are kept; the other views are only checked for presence.
        binding = (run bind@{
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) == null) return@bind null
            missingId = R.id.containerButton
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@bind null
            missingId = R.id.containerStar
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@bind null
            missingId = R.id.iconApp
            val iconApp = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.imageFinger
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) == null) return@bind null
            missingId = R.id.linear_rate
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) == null) return@bind null
            missingId = R.id.rateLater
            val rateLater = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.rateNow
            val rateNow = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.tvDetail
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@bind null
            missingId = R.id.tvSuggestRate
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@bind null
            missingId = R.id.tvTitleAsk
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@bind null
            // The inflated root is cast to ConstraintLayout, so the layout's top-level view must
            // be one.
            RateAppBinding(view as ConstraintLayout, iconApp, rateLater, rateNow)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )).also {
            setContentView(it.root)
        }

        // A back press can close the dialog without either callback running.
        setCancelable(true)
        window!!.apply {
            // Transparent, so the match-parent window set below paints only what the layout itself
            // draws.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            // Starts from the current attributes, so only the size and gravity change and the
            // other window settings stay as they were.
            layoutParams.copyFrom(attributes)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }

        binding.iconApp.setImageResource(R.drawable.logo_splash_preload)
        binding.rateNow.setOnClickListener(SaveClickListener())
        binding.rateLater.setOnClickListener(CloseClickListener())
    }

    /**
     * Close click listener.
     */
    private inner class CloseClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onLaterClick()
            dismiss()
        }
    }

    /**
     * Save click listener.
     */
    private inner class SaveClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onRateClick()
            dismiss()
        }
    }
}
