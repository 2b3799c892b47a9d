/*
 * An ImageView that can draw a blue stroked border on top of its image, either as a circle or as a
 * rectangle around the view's bounds. setBorder stores whether the border is on and which shape to
 * use, then invalidates, and onDraw reads that state after the image itself has been drawn. Both
 * shapes share one stroke Paint, so onDraw sets its stroke width again for each shape.
 */
package com.dorvetor.videomaker.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import com.dorvetor.videomaker.R

class BorderIframe : ImageView {
  private var borderEnabled: Boolean = false
  var path: Path = Path()
  var backgroundBorder: Paint = Paint()

  private var borderShape: BorderShape = BorderShape.CIRCLE

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
      context,
      attrs,
      defStyle
  ) {
    backgroundBorder.apply {
      style = Paint.Style.STROKE
      color = Color.parseColor("#1f95f2")
      isAntiAlias = true
      strokeWidth = context.resources.getDimension(R.dimen.boder_image_height)
    }
    borderShape = BorderShape.CIRCLE
  }

  /**
   * The lint suppression covers the RectF that the rectangle branch allocates on every draw.
   */
  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    // With the border off, only the plain image is drawn.
    if (!borderEnabled) {
      return
    }

    if (borderShape == BorderShape.CIRCLE) {
      // The stroke width is reset here because the rectangle branch may have left the shared Paint
      // with a different width.
      backgroundBorder.strokeWidth = context.resources.getDimension(R.dimen.boder_image_height)
      // The radius subtracts one stroke width from the width before halving, so half the stroke on
      // each side stays inside the view horizontally; the circle uses width only, so it fits a
      // square view.
      canvas?.drawCircle(
          width / 2f,
          height / 2f,
          (width - context.resources.getDimension(R.dimen.boder_image_height)) / 2,
          backgroundBorder
      )
    } else {
      // The rectangle uses a separate stroke dimension, and since the stroke is centred on the
      // view's edges, half of it is clipped.
      backgroundBorder.strokeWidth = context.resources.getDimension(R.dimen.boder_image_background)
      canvas?.drawRect(
          RectF(0f, 0f, width.toFloat(), height.toFloat()),
          backgroundBorder
      )
    }
  }

  /**
   * set border for background view
   */
  fun setBorder(
    borderEnabled: Boolean,
    borderShape: BorderShape = BorderShape.CIRCLE
  ) {
    // The shape defaults to CIRCLE, so turning the border on without a shape always gives a
    // circle.
    this.borderEnabled = borderEnabled
    this.borderShape = borderShape
    invalidate()
  }

  enum class BorderShape {
    RECT,
    CIRCLE
  }
}
