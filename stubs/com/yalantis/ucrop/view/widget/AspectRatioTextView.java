// Stand-in for uCrop's com.yalantis.ucrop.view.widget.AspectRatioTextView, not the real library:
// written for this project. A TextView that holds one crop ratio, shows it as its title and can
// flip it between portrait and landscape.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;

import java.util.Locale;

public class AspectRatioTextView extends TextView {

    private String mAspectRatioTitle;
    private float mAspectRatioX;
    private float mAspectRatioY;
    private float mAspectRatio = CropImageView.SOURCE_IMAGE_ASPECT_RATIO;

    public AspectRatioTextView(Context context) {
        super(context);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mAspectRatioTitle = aspectRatio.getAspectRatioTitle();
        mAspectRatioX = aspectRatio.getAspectRatioX();
        mAspectRatioY = aspectRatio.getAspectRatioY();
        mAspectRatio = mAspectRatioX == 0 || mAspectRatioY == 0
                ? CropImageView.SOURCE_IMAGE_ASPECT_RATIO : mAspectRatioX / mAspectRatioY;
        setTitle();
    }

    /** With toggleRatio the ratio is first turned (3:4 becomes 4:3); the free ratio stays 0. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio && mAspectRatio != CropImageView.SOURCE_IMAGE_ASPECT_RATIO) {
            float x = mAspectRatioX;
            mAspectRatioX = mAspectRatioY;
            mAspectRatioY = x;
            mAspectRatio = mAspectRatioX / mAspectRatioY;
        }
        if (toggleRatio) {
            setTitle();
        }
        return mAspectRatio;
    }

    private void setTitle() {
        if (mAspectRatioTitle != null && !mAspectRatioTitle.isEmpty()) {
            setText(mAspectRatioTitle);
        } else {
            setText(String.format(Locale.US, "%d:%d", (int) mAspectRatioX, (int) mAspectRatioY));
        }
    }
}
