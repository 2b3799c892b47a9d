/*
 * A header bar that inflates the shared header_view layout into itself from whichever constructor
 * runs, so its back button, right-hand action icon and screen title exist before any setter is
 * called. Each setter looks up its child view by id on every call and installs a click listener or
 * text, so a later call replaces the earlier listener.
 */
package com.dorvetor.videomaker.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorvetor.videomaker.R

public open class BaseViewHeader : RelativeLayout {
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

  fun setLeftAction(listener: () -> Unit) {
    val imgBack = findViewById<ImageView>(R.id.imgBack)
    imgBack.setOnClickListener {
      listener.invoke()
    }
  }

  /**
   * The icon defaults to the white done drawable, so calling this without an icon also resets an
   * icon that was swapped earlier.
   */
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
}
