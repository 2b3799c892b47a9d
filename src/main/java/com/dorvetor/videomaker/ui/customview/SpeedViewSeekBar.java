/*
 * Draws a horizontal five-step speed slider and keeps progress, a fraction from 0 to 1, as its
 * only position state. Touch down and move set progress from the finger's x, and lifting or
 * cancelling snaps it to 0, 0.25, 0.5, 0.75 or 1. setSpeed maps an outside speed value onto those
 * same steps. Every setProgress call clamps, redraws and reports the nearest step index, 0 to 4,
 * to highLightChanged. The dragging flag set by touch makes setSpeed ignore outside updates while
 * a finger is down.
 */
package com.dorvetor.videomaker.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetor.videomaker.R;


import app.extensions.ContextExKt;

import kotlin.math.MathKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SpeedViewSeekBar extends View {

    /**
     * Receives the step index 0 to 4 on every progress change, even when the index has not
     * changed, so a drag reports it on each move.
     */
    public Function1<? super Integer, Unit> highLightChanged;

    public float progress;

    public boolean dragging;

    public final Paint trackPaint;

    public final Paint progressPaint;

    public final Paint tickPaint;

    public final Paint thumbInnerPaint;

    public final int thumbSize;

    public final int thumbInnerSize;

    public final int thumbRadius;

    public final float strokeWidth;

    public final float edgePadding;

    public SpeedViewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbSize = (int)ContextExKt.getDimensionPixels(R.dimen.dimen30, context);
        this.thumbInnerSize = (int)ContextExKt.getDimensionPixels(R.dimen.dimen15, context);
        // Rounded half of thumbSize; for a thumbSize of 60 px this is 30, strokeWidth is 21 and
        // edgePadding is 21.
        this.thumbRadius = MathKt.roundToInt((float)this.thumbSize / (float)2);
        this.strokeWidth = 0.35F * (float)this.thumbSize;
        this.progress = 0.5F;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D9D9D9"));
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#C9C9C9"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.tickPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#2D71F5"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.thumbInnerPaint = paint;
        // edgePadding equals strokeWidth, so the round caps of the track stay inside the view.
        this.edgePadding = this.strokeWidth;
        // Runs before any listener can be set, so the starting step is not reported to anyone.
        this.setProgress(this.progress);
    }

    /**
     * Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0.
     */
    private final void setProgress(float p) {
        if (p < 0.0F) {
            p = 0.0F;
        } else if (p > 1.0F) {
            p = 1.0F;
        }

        this.progress = p;
        this.progressToX(this.progress);
        this.invalidate();
        // Index of the nearest of the five speed steps
        float current = this.progress;
        int highlight;
        if (current < 0.125F) {
            highlight = 0;
        } else if (current < 0.375F) {
            highlight = 1;
        } else if (current < 0.625F) {
            highlight = 2;
        } else {
            highlight = current < 0.875F ? 3 : 4;
        }

        Function1<? super Integer, Unit> listener = this.highLightChanged;
        if (listener != null) {
            listener.invoke(highlight);
        }

    }

    public final float progressToX(float p) {
        // The thumb's centre moves along the track between the two edge paddings, a thumb radius
        // in from each end.
        float track = (float)this.getWidth() - 2.0F * this.edgePadding;
        float thumb = (float)(this.thumbRadius * 2);
        return this.edgePadding + thumb / 2.0F + p * (track - thumb);
    }

    public final Function1<Integer, Unit> getHighLightChanged() {
        return (Function1<Integer, Unit>)this.highLightChanged;
    }

    public final void setHighLightChanged(Function1 f) {
        this.highLightChanged = f;
    }

    /**
     * Draws the track first, then five tick dots, then the thumb, so the thumb covers the dot
     * under it. The track runs from 1.5 times edgePadding to the same distance from the right
     * edge. The dots sit at progressToX(0), progressToX(1), the canvas centre and the two
     * midpoints between them. When the canvas is as wide as the view, the centre equals
     * progressToX(0.5) = edgePadding + thumbRadius + 0.5 * (width - 2 * edgePadding - 2 *
     * thumbRadius) = width / 2. The thumb is a full-size circle with an inner circle of
     * thumbInnerSize drawn over it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        float y = (float)canvas.getHeight() / 2.0F;
        float distanceBetweenStartAndEnd = this.edgePadding / 2.0F;
        canvas.drawLine(this.edgePadding + distanceBetweenStartAndEnd, y, ((float)canvas.getWidth() - this.edgePadding - distanceBetweenStartAndEnd), y, (Paint)this.trackPaint);
        float strokeRadius = this.strokeWidth / 2.0F;
        float startX = this.progressToX(0.0F);
        float endX = this.progressToX(1.0F);
        float centerX = (float)canvas.getWidth() / 2.0F;
        canvas.drawCircle(startX, y, strokeRadius, (Paint)this.tickPaint);
        float centerStartX = (startX + centerX) / 2.0F;
        canvas.drawCircle(centerStartX, y, strokeRadius, (Paint)this.tickPaint);
        canvas.drawCircle(centerX, y, strokeRadius, (Paint)this.tickPaint);
        float centerEndX = (endX + centerX) / 2.0F;
        canvas.drawCircle(centerEndX, y, strokeRadius, (Paint)this.tickPaint);
        canvas.drawCircle(endX, y, strokeRadius, (Paint)this.tickPaint);
        float thumbX = this.progressToX(this.progress);
        float thumbY = (float)canvas.getHeight() / 2.0F;
        float radius = (float)this.thumbSize / 2.0F;
        canvas.drawCircle(thumbX, thumbY, radius, (Paint)this.progressPaint);
        float innerRadius = (float)this.thumbInnerSize / 2.0F;
        canvas.drawCircle(thumbX, thumbY, innerRadius, (Paint)this.thumbInnerPaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        Integer it = event != null ? event.getAction() : null;
        // Action codes 0 and 2 are ACTION_DOWN and ACTION_MOVE, and 1 and 3 below are ACTION_UP
        // and ACTION_CANCEL; a null event falls through to super.
        if ((it != null && it == 0) || (it != null && it == 2)) {
            this.dragging = true;
            float x = event.getX();
            float targetProgress;
            if (x < this.edgePadding) {
                targetProgress = 0.0F;
            } else if (x > (float)this.getWidth() - this.edgePadding) {
                targetProgress = 1.0F;
            } else {
                // Converts x into a fraction of the thumb's travel. With a width of 500,
                // thumbRadius 30 and edgePadding 21, x = 250 gives (250 - 45) / (500 - 42 - 60) =
                // 205 / 398 ≈ 0.52. setProgress clamps any result outside 0 to 1.
                targetProgress = (x - (float)this.thumbRadius * 1.5F) / ((float)this.getWidth() - 2.0F * this.edgePadding - (float)(this.thumbRadius * 2));
            }

            this.setProgress(targetProgress);
            // Returning true keeps the later move and up events coming to this view.
            return true;
        } else if ((it != null && it == 1) || (it != null && it == 3)) {
            this.dragging = false;
            // Snap to the nearest speed step on release
            float current = this.progress;
            float snapped;
            if (current < 0.125F) {
                snapped = 0.0F;
            } else if (current < 0.375F) {
                snapped = 0.25F;
            } else if (current < 0.625F) {
                snapped = 0.5F;
            } else if (current < 0.875F) {
                snapped = 0.75F;
            } else {
                snapped = 1.0F;
            }

            this.setProgress(snapped);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * The thresholds are the midpoints between 0.5, 0.75, 1, 1.5 and 2, so each speed lands on the
     * step for the nearest of those values. For example, 1.0 gives 0.5 (the middle step) and 2.0
     * gives 1. Calls made while a finger is down are dropped, not queued.
     */
    public final void setSpeed(float value) {
        if (!this.dragging) {
            float targetProgress;
            if (value < 0.625F) {
                targetProgress = 0.0F;
            } else if (value < 0.875F) {
                targetProgress = 0.25F;
            } else if (value < 1.25F) {
                targetProgress = 0.5F;
            } else if (value < 1.75F) {
                targetProgress = 0.75F;
            } else {
                targetProgress = 1.0F;
            }

            this.setProgress(targetProgress);
        }
    }
}
