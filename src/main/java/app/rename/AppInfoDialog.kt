package app.rename

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TabLabelsBinding
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R

/**
 * Dialog displaying application information.
 *
 * This dialog presents information about the application including
 * version details, a description and an OK button.
 *
 * @param context The context needed to create and display the dialog and access resources
 * @param themeResId Theme resource ID to apply to the dialog
 */
class AppInfoDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    /**
     * Assigned only in inflateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabLabelsBinding

    /**
     * Inflates the dialog's view, binds its required child views and sets it
     * as the content view.
     */
    override fun inflateView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_app_info, null, false)
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every listed view is checked even when it is not kept. A layout missing any of these IDs
        // fails here with the resource name in the message, not later.
        val okButton = ViewBindings.findChildViewById<TextView>(view, R.id.btnOk) ?: throw missingViewError(R.id.btnOk)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconApp) ?: throw missingViewError(R.id.iconApp)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imgVideoMaker) ?: throw missingViewError(R.id.imgVideoMaker)
        ViewBindings.findChildViewById<TextView>(view, R.id.lblVersion) ?: throw missingViewError(R.id.lblVersion)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.linear_rate) ?: throw missingViewError(R.id.linear_rate)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDes) ?: throw missingViewError(R.id.tvDes)
        val versionText = ViewBindings.findChildViewById<TextView>(view, R.id.tvVersion) ?: throw missingViewError(R.id.tvVersion)

        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = TabLabelsBinding(root, okButton, versionText)

        setContentView(root)
    }

}
