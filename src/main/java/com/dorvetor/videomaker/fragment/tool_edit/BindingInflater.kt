/*
 * Inflates the music and video tool layout and turns it into a MusicVideoToolBinding, failing fast
 * if any required child view is absent. The one method inflates the root, optionally attaches it,
 * then looks up thirteen child ids in a fixed chain where each successful lookup moves the tracked
 * id on to the next one. When every lookup succeeds it returns a binding; otherwise the id left in
 * place names the first missing view, and that name goes into the thrown exception. The fragment
 * in this package passes this method to its base class as the binding factory.
 */
package com.dorvetor.videomaker.fragment.tool_edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.makeramen.roundedimageview.RoundedImageView
import app.ui.binding.MusicVideoToolBinding

object BindingInflater {

    /**
     * Same shape as a generated inflate(inflater, parent, attachToParent). If attachToParent is
     * true, the parent must be non-null, or the !! below throws before any lookup runs.
     */
    fun inflate2(
        inflater: LayoutInflater, viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): MusicVideoToolBinding {
        // Inflating with attachToParent fixed to false returns the layout root itself, not the
        // parent. The lookups and the ConstraintLayout cast below both depend on that. Attaching
        // is then done by hand.
        val view = inflater.inflate(
            R.layout.fragment_tool_music_video,
            viewGroup, false
        )
        if (attachToParent) {
            viewGroup!!.addView(view)
        }
        // Id of the view being looked up, reported if it is missing
        var id = R.id.barrierRight
        // The lookup order decides which view is reported when several are missing: only the first
        // missing one in this chain is named. Some views here, such as the barrier, guideline and
        // the two volume icons, are only required to exist; they are not passed to the binding.
        val barrierRight = ViewBindings.findChildViewById<Barrier>(view, R.id.barrierRight)
        if (barrierRight != null) {
            id = R.id.centerVertical
            val centerVertical = ViewBindings.findChildViewById<Guideline>(view, R.id.centerVertical)
            if (centerVertical != null) {
                id = R.id.groupMusicVolume
                val groupMusicVolume =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.groupMusicVolume)
                if (groupMusicVolume != null) {
                    id = R.id.groupVideoVolume
                    val groupVideoVolume =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.groupVideoVolume)
                    if (groupVideoVolume != null) {
                        id = R.id.imgChange
                        val imgChange = ViewBindings.findChildViewById<ImageView>(view, R.id.imgChange)
                        if (imgChange != null) {
                            id = R.id.imgDelete
                            val imgDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.imgDelete)
                            if (imgDelete != null) {
                                id = R.id.imgThumb
                                val imgThumb = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgThumb)
                                if (imgThumb != null) {
                                    id = R.id.imgVideoVolume
                                    val imgVideoVolume =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.imgVideoVolume)
                                    if (imgVideoVolume != null) {
                                        id = R.id.imgVolumeMusic
                                        val imgVolumeMusic =
                                            ViewBindings.findChildViewById<ImageView>(view, R.id.imgVolumeMusic)
                                        if (imgVolumeMusic != null) {
                                            id = R.id.seekBarMusicVolume
                                            val seekBarMusicVolume =
                                                ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBarMusicVolume)
                                            if (seekBarMusicVolume != null) {
                                                id = R.id.seekBarVideoVolume
                                                val seekBarVideoVolume =
                                                    ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBarVideoVolume)
                                                if (seekBarVideoVolume != null) {
                                                    id = R.id.txtDuration
                                                    val txtDuration =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.txtDuration)
                                                    if (txtDuration != null) {
                                                        id = R.id.txtTitle
                                                        val txtTitle =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                                                        if (txtTitle != null) {
                                                            // The root must be a ConstraintLayout, or this cast
                                                            // throws ClassCastException. The argument order has
                                                            // to match the binding constructor's parameter
                                                            // order.
                                                            return MusicVideoToolBinding(
                                                                view as ConstraintLayout,
                                                                groupMusicVolume,
                                                                imgChange,
                                                                imgDelete,
                                                                imgThumb,
                                                                seekBarMusicVolume,
                                                                seekBarVideoVolume,
                                                                txtDuration,
                                                                txtTitle
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so id still holds that view's id. For
        // example, if imgDelete is missing, getResourceName gives the full "package:id/imgDelete"
        // form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
