package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.media.MiscUtils;

/**
 * The strip of frame thumbnails under the cut range bar: each thumbnail added is shown after the
 * ones before it, all sharing the strip's width equally. Once a range is chosen (updateTime), its
 * start and end times are written over the strip, the start at the left, the end at the right.
 */
public final class DurationOperatorView extends LinearLayout {
    public static final int ZERO = 0;

    private final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String startText;
    private String endText;

    public DurationOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics()));
        // A dark shadow keeps the white times readable over light frames.
        timePaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
    }

    public final void addThumbnail(Bitmap bitmap) {
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(bitmap);
        addView(thumbnail, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Shows the chosen range's start and end (ms) over the strip, as mm:ss. */
    public final void updateTime(long startTime, long endTime) {
        startText = MiscUtils.formatDuration(startTime);
        endText = MiscUtils.formatDuration(endTime);
        setContentDescription(startText + " - " + endText);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the thumbnails, so the times sit on top of them.
        if (startText == null) {
            return;
        }
        float margin = timePaint.getTextSize() / 2f;
        float baseline = getHeight() - margin;
        canvas.drawText(startText, margin, baseline, timePaint);
        canvas.drawText(endText, getWidth() - margin - timePaint.measureText(endText), baseline, timePaint);
    }
}
