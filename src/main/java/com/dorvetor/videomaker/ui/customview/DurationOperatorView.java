package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The strip of frame thumbnails under the cut range bar: each thumbnail added is shown after the
 * ones before it, all sharing the strip's width equally.
 */
public final class DurationOperatorView extends LinearLayout {
    public static final int ZERO = 0;

    public DurationOperatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void addThumbnail(Bitmap bitmap) {
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(bitmap);
        addView(thumbnail, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
}
