/*
 * A header bar that inflates the same header_view layout as BaseViewHeader and adds a selection
 * mode for picking and deleting items. setSelectionMode swaps the title for a select-all toggle
 * and turns the right icon into a delete button. The select-all state is kept as "0" or "1" in
 * imgDeleteAll's tag, which setSelectAllChecked writes and the toggle's click handler reads.
 * resetSelectionMode brings back the title view and sets the tag and icon back to unchecked.
 */
package com.dorvetor.videomaker.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorvetor.videomaker.R

open class ViewHeaderBase : RelativeLayout {

  constructor(context: Context) : super(context, null, 0) {
    inflate(context, R.layout.header_view, this)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    inflate(context, R.layout.header_view, this)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
      context,
      attrs,
      defStyle
  ) {
    inflate(context, R.layout.header_view, this)
  }

  fun setSelectionMode(isSelectionMode: Boolean, highlightSelectAllMode: (isSelectAll: Boolean) -> Unit) {
    findViewById<ImageView>(R.id.imgDeleteAll).visibility =
        if (isSelectionMode) View.VISIBLE else View.GONE
    findViewById<CustomTextView>(R.id.tvSelectAll).visibility =
        if (isSelectionMode) View.VISIBLE else View.GONE
    findViewById<CustomTextView>(R.id.screenName).visibility =
        if (isSelectionMode) View.GONE else View.VISIBLE
    // The right icon's image and listener are replaced here, so after leaving selection mode the
    // caller must call setRightAction again to restore the normal action.
    findViewById<ImageView>(R.id.imgDone).setImageResource(R.drawable.ic_delete_white)
    findViewById<ImageView>(R.id.imgDone).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.imgDone).setOnClickListener {
      // The delete button calls back with false, which the caller can tell apart from a select-all
      // toggle only by the flag value.
      highlightSelectAllMode(false)
    }

    findViewById<ImageView>(R.id.imgDeleteAll).setOnClickListener {
      // The elvis operator binds tighter than ==, so a missing tag counts as "0". Because of that,
      // an unchecked or untouched toggle becomes checked ("0" gives true), and a checked one gives
      // false.
      val checked = findViewById<ImageView>(R.id.imgDeleteAll).tag?.toString() ?: "0" == "0"
      setSelectAllChecked(checked)
      highlightSelectAllMode(checked)
    }
  }

  fun hideDoneAction() {
    // GONE lets the layout reclaim the icon's space, while resetSelectionMode uses INVISIBLE,
    // which keeps the space.
    findViewById<ImageView>(R.id.imgDone).visibility = View.GONE
  }

  fun setLeftAction(listener: () -> Unit) {
    val imgBack = findViewById<ImageView>(R.id.imgBack)
    imgBack.setOnClickListener {
      listener.invoke()
    }
  }

  fun setRightAction(icon: Int = R.drawable.ic_done_white, listener: () -> Unit) {
    val imgDone = findViewById<ImageView>(R.id.imgDone)
    imgDone.setImageResource(icon)
    imgDone.setOnClickListener {
      listener.invoke()
    }
  }

  fun setScreenName(name: String?) {
    val screenName = findViewById<CustomTextView>(R.id.screenName)
    screenName.text = name
  }

  /**
   * The icon and the tag are always updated together, because the toggle's click handler reads the
   * tag to decide the next state.
   */
  fun setSelectAllChecked(checked: Boolean) {
    if (checked) {
        findViewById<ImageView>(R.id.imgDeleteAll).setImageResource(R.drawable.icon_radio_button_checked)
      findViewById<ImageView>(R.id.imgDeleteAll).tag = "1"
    } else {
        findViewById<ImageView>(R.id.imgDeleteAll).setImageResource(R.drawable.icon_radio_button_unchecked)
      findViewById<ImageView>(R.id.imgDeleteAll).tag = "0"
    }
  }

  fun resetSelectionMode() {
    findViewById<ImageView>(R.id.imgDeleteAll).visibility = View.GONE
    findViewById<CustomTextView>(R.id.tvSelectAll).visibility = View.GONE
    findViewById<CustomTextView>(R.id.screenName).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.imgDone).visibility = View.INVISIBLE
    // Resetting the tag to "0" means the next setSelectionMode starts with select-all unchecked,
    // and the first tap checks it.
    findViewById<ImageView>(R.id.imgDeleteAll).tag = "0"
    findViewById<ImageView>(R.id.imgDeleteAll).setImageResource(R.drawable.icon_radio_button_unchecked)
  }
}
