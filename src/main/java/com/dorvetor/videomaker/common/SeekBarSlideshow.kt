/*
 * A custom horizontal slider that draws a grey track, a coloured filled part and a round thumb,
 * and maps touches to a progress value between 1 and maxValue. Touch events pass through
 * updateProgressFromTouch, which writes progress (its setter invalidates, so each write redraws)
 * and reports each change to the listener. onProgressEnd fires once the finger lifts or the
 * gesture is cancelled. Both ends of the track are inset by the thumb radius, so the thumb never
 * runs past the view's edges.
 */
package com.dorvetor.videomaker.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.dorvetor.videomaker.R

import unnamed.SeekBarUtils

class SeekBarSlideshow
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
  interface ProgressListener {
    fun onProgressChanged(progress: Float)
    fun onProgressEnd(progress: Float)
  }

  @JvmField
  var listener: ProgressListener? = null

  var progress = 0f
    set(value) {
      field = value
      invalidate()
    }

  // Defaults to 100 until setMaxValue is called. Progress is stored in the same units, so onDraw
  // divides by this value to get the filled fraction.
  private var maxValue = 100f

  private val mBackgroundSelected by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = resources.getColor(R.color.colorPrimary)
    }
  }

  private val mBackgroundColor by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = resources.getColor(R.color.grey_line)
    }
  }

  private val mBackgroundThumb by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = Color.parseColor("#1f95f2")
    }
  }

  // A radius of 9dp, converted to pixels with the screen density.
  private val radiusThumb by lazy {
    9.0f * resources.displayMetrics.density
  }

  private fun updateProgressFromTouch(event: MotionEvent) {
    // Clamping x to [radiusThumb, width - radiusThumb] keeps touches outside the track at its
    // nearest end.
    var absEnd = event.x

    if (absEnd <= radiusThumb) {
      absEnd = radiusThumb
    } else if (absEnd >= width - radiusThumb) {
      absEnd = width - radiusThumb
    }

    // For example, with width 200, radius 10 and max 100, a touch at x 110 gives (110 - 10) * 100
    // / 180 ≈ 55.6, and a touch at x 5 is clamped to 10 and gives 0.
    progress = ((absEnd - radiusThumb) * maxValue / (width - 2 * radiusThumb)).toFloat()

    // A zero result becomes 1.0, so touching the left end reports 1 and never 0.
    if (progress <= 0) {
      progress = 1.0f
    }

    listener?.onProgressChanged(progress)
  }

  fun setMaxValue(value: Float) {
    // Must be called while this view has a parent that is a View, because the parent is cast to
    // View here.
    SeekBarUtils.attach(this, 100, parent as View)
    maxValue = value

    invalidate()
  }

  // The track is drawn first, then the filled part and then the thumb, so each one paints over the
  // one before it.
  override fun onDraw(canvas: Canvas?) {
    canvas?.drawLine(
        radiusThumb,
        height / 2f,
        width - radiusThumb,
        height / 2f,
        mBackgroundColor
    )

    canvas?.drawLine(
        radiusThumb,
        height / 2f,
        SeekBarUtils.interpolate(2, radiusThumb, width.toFloat(), (progress / maxValue)),
        height / 2f,
        mBackgroundSelected
    )

    canvas?.drawCircle(
        radiusThumb +
            SeekBarUtils.interpolate(2, radiusThumb, width.toFloat(), (progress / maxValue)),
        height / 2f,
        radiusThumb,
        mBackgroundThumb
    )
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (!isEnabled) {
      return false
    }

    if (event == null) {
      return false
    }

    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        updateProgressFromTouch(event)
        // Once a drag starts, this stops scrolling parents from taking over the gesture, so later
        // MOVE events keep reaching this view.
        parent?.requestDisallowInterceptTouchEvent(true)
        return true
      }
      MotionEvent.ACTION_MOVE -> {
        updateProgressFromTouch(event)
        return true
      }
      // CANCEL is treated like UP, so the listener always gets a final value even when the gesture
      // is cut off.
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        listener?.onProgressEnd(progress)
        return true
      }
    }
    // Every other action, such as extra pointers, is still consumed.
    return true
  }
}
