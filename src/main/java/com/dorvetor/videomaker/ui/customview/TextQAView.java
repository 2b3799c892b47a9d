/*
 * An expandable question-and-answer panel: a numbered title row that, when expanded, shows up to
 * four answer texts and eight optional images. The constructor inflates the layout and looks up
 * every child, failing at once if any is missing. It bundles them into the binding and then pushes
 * XML attribute values through the setters, so the child views fill as each value is read.
 * setExtend alone decides what is visible and which arrow and title colour are shown; the text and
 * image setters change content only, so call setExtend after them to refresh visibility. The
 * constructor never calls setExtend, so until then visibility is whatever the inflated layout
 * declares.
 */
package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import app.extensions.ViewExKt;

import app.res.StyleableIds;

import app.callbacks.ClickActionListener;

import app.ui.binding.TextQAViewBinding;

public final class TextQAView extends ConstraintLayout {
    /**
     * Holds the inflated root and all fourteen child views; every setter writes through it.
     */
    public final TextQAViewBinding binding;
    /**
     * Changed on screen only by setExtend; assigning it directly updates no views.
     */
    public boolean extended;

    /**
     * Number shown before the title, so index 3 with title "Export" reads "3. Export".
     */
    public int index;
    public String textTitle;
    public String textExtend1;
    public String textExtend2;
    public String textExtend3;
    public String textExtend4;
    /**
     * Arrow drawables shown when expanded (up) or collapsed (down); XML attributes can replace
     * them.
     */
    public int upIconRes;
    public int downIconRes;
    /**
     * Zero in any of these eight fields means "no image", and setExtend then keeps the matching
     * view gone even when expanded.
     */
    public int imageQA1Res;
    public int imageQA11Res;
    public int imageQA2Res;
    public int imageQA21Res;
    public int imageQA3Res;
    public int imageQA31Res;
    public int imageQA4Res;
    public int imageQA41Res;

    public TextQAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are set before the attributes are read, because each attribute read below falls
        // back to the current field value.
        index = 1;
        textTitle = "";
        textExtend1 = "";
        textExtend2 = "";
        textExtend3 = "";
        textExtend4 = "";
        upIconRes = R.drawable.ic_up;
        downIconRes = R.drawable.ic_down;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated unattached and then added as a child, so its own root sits inside
        // this view; the cast on the binding requires that root to be a ConstraintLayout.
        View view = inflater.inflate(R.layout.text_qa_view, this, false);
        addView(view);
        AppCompatImageView imageExtend = (AppCompatImageView) requireChild(view, R.id.imageExtend);
        AppCompatImageView imageQA1 = (AppCompatImageView) requireChild(view, R.id.imageQA1);
        AppCompatImageView imageQA11 = (AppCompatImageView) requireChild(view, R.id.imageQA11);
        AppCompatImageView imageQA2 = (AppCompatImageView) requireChild(view, R.id.imageQA2);
        AppCompatImageView imageQA21 = (AppCompatImageView) requireChild(view, R.id.imageQA21);
        AppCompatImageView imageQA3 = (AppCompatImageView) requireChild(view, R.id.imageQA3);
        AppCompatImageView imageQA31 = (AppCompatImageView) requireChild(view, R.id.imageQA31);
        AppCompatImageView imageQA4 = (AppCompatImageView) requireChild(view, R.id.imageQA4);
        AppCompatImageView imageQA41 = (AppCompatImageView) requireChild(view, R.id.imageQA41);
        AppCompatTextView tvQAExtend1 = (AppCompatTextView) requireChild(view, R.id.tvQAExtend1);
        AppCompatTextView tvQAExtend2 = (AppCompatTextView) requireChild(view, R.id.tvQAExtend2);
        AppCompatTextView tvQAExtend3 = (AppCompatTextView) requireChild(view, R.id.tvQAExtend3);
        AppCompatTextView tvQAExtend4 = (AppCompatTextView) requireChild(view, R.id.tvQAExtend4);
        AppCompatTextView tvQATitle = (AppCompatTextView) requireChild(view, R.id.tvQATitle);
        binding = new TextQAViewBinding((ConstraintLayout) view, imageExtend, imageQA1, imageQA11, imageQA2,
                imageQA21, imageQA3, imageQA31, imageQA4, imageQA41, tvQAExtend1, tvQAExtend2, tvQAExtend3,
                tvQAExtend4, tvQATitle);

        // With null attrs no setter runs, so the title view keeps the layout's own text rather
        // than "1. ".
        if (attrs != null) {
            // The numeric positions read below are indices into this styleable array and must
            // match its order.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.STYLEABLE_SIXTEEN);
            // setIndex runs first and writes "1. " with the still-empty title; setTextTitle then
            // rewrites it with the real title.
            setIndex(a.getInt(14, index));
            // getString returns null for an absent attribute, in which case the current default is
            // kept.
            String textTitle = a.getString(15);
            if (textTitle == null) {
                textTitle = this.textTitle;
            }
            setTextTitle(textTitle);
            String textExtend;
            textExtend = a.getString(0);
            if (textExtend == null) {
                textExtend = this.textExtend1;
            }
            setTextExtend1(textExtend);
            textExtend = a.getString(1);
            if (textExtend == null) {
                textExtend = this.textExtend2;
            }
            setTextExtend2(textExtend);
            textExtend = a.getString(2);
            if (textExtend == null) {
                textExtend = this.textExtend3;
            }
            setTextExtend3(textExtend);
            textExtend = a.getString(3);
            if (textExtend == null) {
                textExtend = this.textExtend4;
            }
            setTextExtend4(textExtend);
            // Icons are assigned to the fields without touching the view, so they take effect at
            // the next setExtend.
            upIconRes = a.getResourceId(13, R.drawable.ic_up);
            downIconRes = a.getResourceId(12, R.drawable.ic_down);

            int res;
            // An absent attribute yields the field's current value, 0, which keeps that image
            // marked as absent.
            res = a.getResourceId(4, imageQA1Res);
            setImageQA1Res(res);
            res = a.getResourceId(5, imageQA11Res);
            setImageQA11Res(res);
            res = a.getResourceId(6, imageQA2Res);
            setImageQA2Res(res);
            res = a.getResourceId(7, imageQA21Res);
            setImageQA21Res(res);
            res = a.getResourceId(8, imageQA3Res);
            setImageQA3Res(res);
            res = a.getResourceId(9, imageQA31Res);
            setImageQA31Res(res);
            res = a.getResourceId(10, imageQA4Res);
            setImageQA4Res(res);
            res = a.getResourceId(11, imageQA41Res);
            setImageQA41Res(res);

            // The TypedArray is released only after the last read; it must not be used afterwards.
            a.recycle();
        }


        // The arrow and the title each get their own listener, with the same action code 2.
        binding.imageExtend.setOnClickListener(new ClickActionListener(this, 2));
        binding.tvQATitle.setOnClickListener(new ClickActionListener(this, 2));
    }

    // Finds a required child of the inflated layout, failing with the resource name when it is absent.
    private static View requireChild(View root, int id) {
        // Returns null when the id is not found; throwing here turns a layout mismatch into an
        // immediate failure with the resource name.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    public final boolean getExtend() {
        return extended;
    }

    public final void setExtend(boolean state) {
        extended = state;
        // Expanded shows the up icon and the primary title colour; collapsed shows the down icon
        // and the darker colour.
        if (extended) {
            binding.imageExtend.setImageResource(upIconRes);
            ViewExKt.setTextColorRes(binding.tvQATitle, R.color.primaryColor);
        } else {
            binding.imageExtend.setImageResource(downIconRes);
            ViewExKt.setTextColorRes(binding.tvQATitle, R.color.raisin_black);
        }
        // A text view is shown only when both conditions hold: for example, an empty textExtend2
        // stays GONE while expanded. TextUtils.isEmpty also treats null as empty.
        binding.tvQAExtend1.setVisibility(!TextUtils.isEmpty(textExtend1) && extended ? View.VISIBLE : View.GONE);
        binding.tvQAExtend2.setVisibility(!TextUtils.isEmpty(textExtend2) && extended ? View.VISIBLE : View.GONE);
        binding.tvQAExtend3.setVisibility(!TextUtils.isEmpty(textExtend3) && extended ? View.VISIBLE : View.GONE);
        binding.tvQAExtend4.setVisibility(!TextUtils.isEmpty(textExtend4) && extended ? View.VISIBLE : View.GONE);

        // Each image is hidden outright when its resource is 0; otherwise its visibility follows
        // extended.
        if (imageQA1Res == 0) {
            ViewExKt.gone(binding.imageQA1);
        } else {
            ViewExKt.setVisible(binding.imageQA1, extended);
        }
        if (imageQA11Res == 0) {
            ViewExKt.gone(binding.imageQA11);
        } else {
            ViewExKt.setVisible(binding.imageQA11, extended);
        }
        if (imageQA2Res == 0) {
            ViewExKt.gone(binding.imageQA2);
        } else {
            ViewExKt.setVisible(binding.imageQA2, extended);
        }
        if (imageQA21Res == 0) {
            ViewExKt.gone(binding.imageQA21);
        } else {
            ViewExKt.setVisible(binding.imageQA21, extended);
        }
        if (imageQA3Res == 0) {
            ViewExKt.gone(binding.imageQA3);
        } else {
            ViewExKt.setVisible(binding.imageQA3, extended);
        }
        if (imageQA31Res == 0) {
            ViewExKt.gone(binding.imageQA31);
        } else {
            ViewExKt.setVisible(binding.imageQA31, extended);
        }
        if (imageQA4Res == 0) {
            ViewExKt.gone(binding.imageQA4);
        } else {
            ViewExKt.setVisible(binding.imageQA4, extended);
        }
        if (imageQA41Res == 0) {
            ViewExKt.gone(binding.imageQA41);
        } else {
            ViewExKt.setVisible(binding.imageQA41, extended);
        }

        // Redraws once after all visibility changes.
        invalidate();
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
        // The title text is rebuilt from both index and textTitle, so either setter refreshes the
        // whole label, e.g. 2 and "How to crop?" give "2. How to crop?".
        binding.tvQATitle.setText(index + ". " + textTitle);
        invalidate();
    }

    public final String getTextTitle() {
        return textTitle;
    }

    public final void setTextTitle(String value) {
        textTitle = value;
        binding.tvQATitle.setText(index + ". " + textTitle);
        invalidate();
    }

    public final String getTextExtend1() {
        return textExtend1;
    }

    /**
     * Updates the text only; a view hidden as empty stays hidden until setExtend runs again.
     */
    public final void setTextExtend1(String value) {
        textExtend1 = value;
        binding.tvQAExtend1.setText(value);
        invalidate();
    }

    public final String getTextExtend2() {
        return textExtend2;
    }

    public final void setTextExtend2(String value) {
        textExtend2 = value;
        binding.tvQAExtend2.setText(value);
        invalidate();
    }

    public final String getTextExtend3() {
        return textExtend3;
    }

    public final void setTextExtend3(String value) {
        textExtend3 = value;
        binding.tvQAExtend3.setText(value);
        invalidate();
    }

    public final String getTextExtend4() {
        return textExtend4;
    }

    public final void setTextExtend4(String value) {
        textExtend4 = value;
        binding.tvQAExtend4.setText(value);
        invalidate();
    }

    /**
     * These image setters are private, so images can only come from XML attributes in the
     * constructor.
     */
    private final void setImageQA1Res(int res) {
        imageQA1Res = res;
        binding.imageQA1.setImageResource(res);
        invalidate();
    }

    private final void setImageQA11Res(int res) {
        imageQA11Res = res;
        binding.imageQA11.setImageResource(res);
        invalidate();
    }

    private final void setImageQA2Res(int res) {
        imageQA2Res = res;
        binding.imageQA2.setImageResource(res);
        invalidate();
    }

    private final void setImageQA21Res(int res) {
        imageQA21Res = res;
        binding.imageQA21.setImageResource(res);
        invalidate();
    }

    private final void setImageQA3Res(int res) {
        imageQA3Res = res;
        binding.imageQA3.setImageResource(res);
        invalidate();
    }

    private final void setImageQA31Res(int res) {
        imageQA31Res = res;
        binding.imageQA31.setImageResource(res);
        invalidate();
    }

    private final void setImageQA4Res(int res) {
        imageQA4Res = res;
        binding.imageQA4.setImageResource(res);
        invalidate();
    }

    private final void setImageQA41Res(int res) {
        imageQA41Res = res;
        binding.imageQA41.setImageResource(res);
        invalidate();
    }

    /**
     * Zero, the same value setExtend treats as "no image resource".
     */
    public static final int NONE = 0;
}
