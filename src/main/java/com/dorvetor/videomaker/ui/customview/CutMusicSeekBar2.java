/*
 * Lets the user pick a start and end time, in milliseconds, within totalDuration by dragging two
 * handle bitmaps along a horizontal track. onDraw maps the times to pixels, draws the base line,
 * an optional wave and the selected span, and records a padded hit region around each handle.
 * onTouchEvent uses those regions to choose a handle on touch-down. It turns finger movement into
 * a time change, keeps the handles at least minGapMs apart, and reports progress through the
 * listeners. startChange fires when a drag begins, changingStart or changingEnd fire on each move,
 * and changeTimeRange fires when a drag that moved ends or when setDurationTime runs. The regions
 * are empty until the first draw, so touches before then select no handle.
 */
package com.dorvetor.videomaker.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetor.videomaker.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.extensions.ContextExKt;

import app.res.StyleableIds;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.math.MathKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CutMusicSeekBar2 extends View {
    public final Bitmap leftHandleBitmap;
    public Function1<? super Long, Unit> changingEndListener;
    public Function1<? super Long, Unit> changingStartListener;
    public Function0<Unit> startChangeListener;
    public Function2<? super Long, ? super Long, Unit> changeTimeRangeListener;
    public final int handleHeight;
    /**
     * Half the dimen3 size in pixels. It moves the drawn start of the span right and the drawn end
     * left, so the coloured line stops inside the handles.
     */
    public final float handleOffset;

    /**
     * Half the handle width, because strokeWidth is 2.0. For example, a 60 px handle gives a 30 px
     * radius, which is both the track inset and the offset from a time's x to its bitmap's left
     * edge.
     */
    public final float handleRadius;
    public final int handleWidth;
    /**
     * At most one of the two drag flags is set at a time, and ACTION_UP or ACTION_CANCEL clears
     * both.
     */
    public boolean isDraggingLeft;
    public boolean isDraggingRight;
    /**
     * Times in milliseconds. Dragging keeps 0 <= leftTime, rightTime <= totalDuration, and a gap
     * of minGapMs where the range allows it.
     */
    public long leftTime;
    public final Paint linePaint;
    /**
     * The raw screen x of the last event. Deltas use raw coordinates, so they do not depend on
     * where the view sits.
     */
    public float lastTouchX;
    /**
     * Rebuilt on every draw around the left handle's bitmap and padded by 10 px on each side,
     * making the handle easier to grab than its drawn size.
     */
    public final Region leftRegion;
    public int minGapMs;
    public final Paint rangePaint;
    public long rightTime;
    public final Bitmap rightHandleBitmap;
    public final Region rightRegion;
    public long totalDuration;
    /**
     * Set on any move while dragging and cleared on release, so changeTimeRange fires only for a
     * drag that actually moved.
     */
    public boolean hasChanged;
    /**
     * The pixel length that spans 0 to totalDuration. It stays 0 until the first onDraw sets it.
     */
    public int trackWidth;
    /** Draws a wave behind the track (the extract-audio screen sets it). */
    public boolean showWave;

    public CutMusicSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        int lineColor = Color.parseColor("#FFD9D9D9");
        int sliderColor = ResourcesCompat.getColor(context.getResources(), R.color.primaryColor, null);
        this.handleOffset = ContextExKt.getDimensionPixels(R.dimen.dimen3, context) / 2.0f;
        float strokeWidth = 2.0f;
        // Converts 2 dp to whole pixels with rounding; at density 2.75 that is 5.5 + 0.5, which
        // truncates to 6.
        int roundHandlerHeight = (int) ((strokeWidth * context.getResources().getDisplayMetrics().density) + 0.5f);
        this.handleWidth = (int) ContextExKt.getDimensionPixels(R.dimen.dimen20, context);
        this.handleHeight = (int) ContextExKt.getDimensionPixels(R.dimen.dimen20, context);
        this.handleRadius = ((float) this.handleWidth) / strokeWidth;
        this.leftRegion = new Region();
        this.rightRegion = new Region();
        Drawable leftHandleDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_btn_seekbar_cut_music_left);
        this.leftHandleBitmap = leftHandleDrawable != null ? DrawableKt.toBitmap(leftHandleDrawable, this.handleWidth, this.handleHeight, null) : null;
        Drawable rightHandleDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_btn_seekbar_cut_music_right);
        this.rightHandleBitmap = rightHandleDrawable != null ? DrawableKt.toBitmap(rightHandleDrawable, this.handleWidth, this.handleHeight, null) : null;
        // A placeholder duration of 180000 ms, with the handles preset to 60000 and 120000 ms.
        this.totalDuration = 3 * 60 * 1000;
        this.leftTime = this.totalDuration / 3;
        this.rightTime = (this.totalDuration * 2) / 3;

        Paint basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setColor(lineColor);
        basePaint.setStrokeWidth((float) roundHandlerHeight);
        this.linePaint = basePaint;

        Paint selectedPaint = new Paint();
        selectedPaint.setColor(sliderColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStrokeWidth((float) roundHandlerHeight);
        this.rangePaint = selectedPaint;
        this.minGapMs = 3000;

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.STYLEABLE_SINGLE);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        try
        {
            // Index 0 of the styleable array overrides the minimum gap, and 3000 ms is used when
            // the attribute is absent. The finally block recycles the array even if reading
            // throws.
            minGapMs = obtainStyledAttributes.getInteger(0, 3000);
        }
        finally
        {
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // trackWidth is taken once from the first canvas width minus one handle width, and later
        // draws keep that value.
        if (trackWidth == 0) trackWidth = canvas.getWidth() - handleWidth;

        float y = (float) canvas.getHeight() / 2.0f;
        canvas.drawLine(handleRadius, y, (float) canvas.getWidth() - handleRadius, y, linePaint);
        if (showWave) drawWave(canvas);

        if (totalDuration > 0) {
            int trackWidth = this.trackWidth;
            long totalDuration = this.totalDuration;

            // Example: trackWidth 900, totalDuration 180000 and leftTime 60000 give 300 px, plus
            // handleOffset and handleRadius.
            float leftX = (((float) this.leftTime * (float) trackWidth) / (float) totalDuration)
                    + handleOffset + handleRadius;

            float rightX = (((float) this.rightTime * (float) trackWidth) / (float) totalDuration)
                    - handleOffset + handleRadius;

            float y2 = (float) canvas.getHeight() / 2.0f;
            canvas.drawLine(leftX, y2, rightX, y2, rangePaint);

            // ====== LEFT HANDLE ======
            float leftHandleX = leftX - handleRadius;
            // Centres the handle bitmap vertically on the track line.
            float handleY = (float) (canvas.getHeight() - handleHeight) / 2.0f;

            if (leftHandleBitmap != null) {
                canvas.drawBitmap(leftHandleBitmap, leftHandleX, handleY, null);
            }

            // The region starts from the bitmap's left edge and height, grown by 10 px on every
            // side.
            leftRegion.set(
                    MathKt.roundToInt(leftHandleX) - 10,
                    MathKt.roundToInt(handleY) - 10,
                    (int) (leftHandleX + handleWidth) + 10,
                    (int) (handleHeight + handleY) + 10
            );

            // ====== RIGHT HANDLE ======
            float rightHandleX = rightX - handleRadius;
            if (rightHandleBitmap != null) {
                canvas.drawBitmap(rightHandleBitmap, rightHandleX, handleY, null);
            }
            rightRegion.set(
                    MathKt.roundToInt(rightHandleX) - 10,
                    MathKt.roundToInt(handleY) - 10,
                    (int) (rightHandleX + handleWidth) + 10,
                    (int) (handleHeight + handleY) + 10
            );
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A press outside both regions leaves the drag flags unchanged,
        // and after a normal release they are both false.
        if (event != null && event.getAction() == 0) {
            // ACTION_DOWN
            lastTouchX = event.getRawX();
            boolean inLeft = leftRegion.contains((int) event.getX(), (int) event.getY());
            boolean inRight = rightRegion.contains((int) event.getX(), (int) event.getY());

            // Nếu cả 2 handler chồng lên nhau: ở nửa đầu thì chọn handler phải, ngược lại chọn handler trái
            if (inLeft && inRight) {
                // Example: with totalDuration 180000 and leftTime 100000, 100000 is not below
                // 90000, so the left handle is chosen.
                boolean closerToLeft = leftTime < totalDuration / 2;
                if (closerToLeft) inLeft = false;
                else inRight = false;
            }

            if (inLeft) {
                isDraggingLeft = true;
                isDraggingRight = false;
            } else if (inRight) {
                isDraggingRight = true;
                isDraggingLeft = false;
            }

            if (isDraggingLeft || isDraggingRight) {
                Function0<Unit> startChange = getStartChange();
                if (startChange != null) startChange.invoke();
            }
        } else if (event != null && event.getAction() == 2) {
            // ACTION_MOVE
            long adjustedGap = minGapMs;

            if (isDraggingLeft) {
                hasChanged = true;
                float currentX = event.getRawX();
                float deltaPx = currentX - lastTouchX;
                // Converts pixels to milliseconds. A 30 px move on a 900 px track of 180000 ms
                // gives 6000 ms; the cast to long truncates toward zero.
                long deltaMs = (long) (deltaPx * totalDuration / trackWidth);
                long newLeft = leftTime + deltaMs;

                // The clamp keeps the start at 0 or later and at least one gap before the end. If
                // rightTime is less than the gap, this yields a negative value, which the next
                // check resets to 0.
                if (newLeft < 0) newLeft = 0;
                else if (rightTime - newLeft < adjustedGap) newLeft = rightTime - adjustedGap;

                leftTime = newLeft;
                // Catches a start pushed below zero by the gap clamp.
                if (leftTime <= 0) leftTime = 0;

                Function1<? super Long, Unit> changingStart = getChangingStart();
                if (changingStart != null) changingStart.invoke(leftTime);

                // Updating the anchor after each move makes every delta relative to the previous
                // event, not to the touch-down point.
                lastTouchX = currentX;
                invalidate();

            } else if (isDraggingRight) {
                hasChanged = true;
                float currentX = event.getRawX();
                float deltaPx = currentX - lastTouchX;
                long deltaMs = (long) (deltaPx * totalDuration / trackWidth);
                long newRight = rightTime + deltaMs;

                // The end stops at totalDuration or one gap after the start, whichever check
                // applies first. If leftTime plus the gap goes past totalDuration, the next check
                // pulls it back.
                if (newRight > totalDuration) newRight = totalDuration;
                else if (newRight - leftTime < adjustedGap) newRight = leftTime + adjustedGap;

                rightTime = newRight;
                if (rightTime > totalDuration) rightTime = totalDuration;

                Function1<? super Long, Unit> changingEnd = getChangingEnd();
                if (changingEnd != null) changingEnd.invoke(rightTime);

                lastTouchX = currentX;
                invalidate();
            }
        } else if ((event != null && event.getAction() == 1) || (event != null && event.getAction() == 3)) {
            isDraggingLeft = false;
            isDraggingRight = false;
            if (hasChanged) {
                hasChanged = false;
                Function2<? super Long, ? super Long, Unit> changeTimeRange = getChangeTimeRange();
                if (changeTimeRange != null) changeTimeRange.invoke(leftTime, rightTime);
            }
        }
        // Every event is consumed, including those outside the handles, so this view keeps getting
        // the move and up events of a gesture.
        return true;
    }

    /**
     * The getters cast the stored listeners to their exact Long-typed forms for invocation; each
     * may be null.
     */
    public final Function2<Long, Long, Unit> getChangeTimeRange() {
        return (Function2<Long, Long, Unit>) this.changeTimeRangeListener;
    }

    public final Function1<Long, Unit> getChangingEnd() {
        return (Function1<Long, Unit>) this.changingEndListener;
    }

    public final Function1<Long, Unit> getChangingStart() {
        return (Function1<Long, Unit>) this.changingStartListener;
    }

    public final Function0<Unit> getStartChange() {
        return this.startChangeListener;
    }

    public final void setChangeTimeRange(Function2<? super Long, ? super Long, Unit> function2) {
        this.changeTimeRangeListener = function2;
    }

    public final void setChangingEnd(Function1<? super Long, Unit> function1) {
        this.changingEndListener = function1;
    }

    public final void setChangingStart(Function1<? super Long, Unit> function1) {
        this.changingStartListener = function1;
    }

    public final void setStartChange(Function0<Unit> function0) {
        this.startChangeListener = function0;
    }

    /**
     * The wave: thin bars every handleRadius along the track, their heights following a fixed
     * pattern; the bars inside the chosen span take the range colour.
     */
    private void drawWave(Canvas canvas) {
        float y = canvas.getHeight() / 2.0f;
        float end = canvas.getWidth() - handleRadius;
        float step = Math.max(handleRadius, 4.0f);
        // Uses the same time-to-pixel mapping as onDraw, but without handleOffset. With no
        // duration, the whole track counts as selected.
        float leftX = totalDuration > 0 ? leftTime * trackWidth / (float) totalDuration + handleRadius : 0;
        float rightX = totalDuration > 0 ? rightTime * trackWidth / (float) totalDuration + handleRadius : end;
        int i = 0;
        for (float x = handleRadius; x <= end; x += step, i++) {
            // Each bar's half-height is between 0.25 and 0.85 of the view's half-height, depending
            // only on the bar index. The pattern is the same on every redraw, and only the colours
            // move with the handles.
            float half = y * (0.25f + 0.6f * Math.abs((float) (Math.sin(i * 0.7) * Math.cos(i * 0.23))));
            canvas.drawLine(x, y - half, x, y + half, x >= leftX && x <= rightX ? rangePaint : linePaint);
        }
    }

    public final long getLeftTimeMs() {
        return leftTime;
    }

    public final long getRightTimeMs() {
        return rightTime;
    }

    /**
     * Sets the span length while keeping it inside totalDuration. It does not apply minGapMs.
     */
    public final void setDurationTime(int durationMs) {
        long duration = durationMs;

        // Example with totalDuration 180000 and leftTime 160000. A duration of 200000 selects
        // everything. A duration of 30000 would overshoot, so the span becomes 150000 to 180000. A
        // duration of 10000 keeps the start and gives 160000 to 170000.
        if (duration >= totalDuration) {
            leftTime = 0;
            rightTime = totalDuration;
        } else if (leftTime + duration > totalDuration) {
            rightTime = totalDuration;
            leftTime = totalDuration - duration;
        } else {
            rightTime = leftTime + duration;
        }

        invalidate();
        // Unlike a drag, this always reports the new range, even if nothing changed.
        Function2<? super Long, ? super Long, Unit> changeTimeRange = getChangeTimeRange();
        if (changeTimeRange != null) {
            changeTimeRange.invoke(leftTime, rightTime);
        }
    }
}
