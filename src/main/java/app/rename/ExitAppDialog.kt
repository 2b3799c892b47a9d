package app.rename

import adconfig.NativeAdConfig
import ads.NativeAdHelper
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ExitAppBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R

/**
 * Dialog shown when exiting the app.
 *
 * This dialog hosts a native ad and handles key events through a key listener.
 *
 * @property activity The AppCompatActivity context in which the dialog is displayed.
 * @property adConfig Configuration passed to the native ad loader.
 */
class ExitAppDialog(
    val activity: AppCompatActivity,
    val adConfig: NativeAdConfig
) :
    BaseDialog(activity, android.R.style.Theme_Material_Light_Dialog) {
    /**
     * Assigned in inflateView before the native ad is loaded into it.
     */
    lateinit var binding: ExitAppBinding

    /**
     * Inflates and configures the dialog layout, including the native ad and key listener.
     */
    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_exit_app, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val nativeAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.native_ads) ?: throw missingViewError(R.id.native_ads)
        // This view only has to exist in the layout; it is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.textView) ?: throw missingViewError(R.id.textView)

        val root = view as ConstraintLayout
        binding = ExitAppBinding(root, nativeAds)
        setContentView(root)
        setOnKeyListener(ExitKeyListener(this))
    }

    // inflateView runs in BaseDialog's init, before adConfig is assigned, so the ad is loaded here.
    init {
        // This call must come after the binding assignment, because the ad is loaded into
        // binding.nativeAds.
        NativeAdHelper.Holder.INSTANCE.loadAd(binding.nativeAds, adConfig)
    }
}
