/*
 * Shows an icon next to a title inside a ConstraintLayout. The constructor inflates the item_home
 * layout, finds its imgIcon and txtTitle children and wraps them in an ItemHomeBinding. It then
 * applies the icon and title given as XML attributes through the private setters, which update
 * both the field and its view. If either child is absent the constructor throws instead of
 * finishing.
 */
package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.StyleableIds;
import databinding.ItemHomeBinding;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

public final class ItemHome extends ConstraintLayout {

    public final ItemHomeBinding binding;

    public String textTitle;

    public int resIcon;

    public ItemHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resIcon = R.drawable.ic_edit_video;
        textTitle = "";
        // The layout is inflated unattached and then added, so its root becomes this view's child
        // and the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, this, false);
        this.addView(view);
        // missingId is moved on before each lookup, so when one returns null the exception names
        // the first child that was not found.
        int missingId = R.id.imgIcon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imgIcon != null) {
            missingId = R.id.txtTitle;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
            if (txtTitle != null) {
                binding = new ItemHomeBinding((ConstraintLayout) view, imgIcon, txtTitle);
                // Without attributes, the resIcon and textTitle defaults above stay in the fields
                // only and are never pushed to the views.
                if (attrs != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.STYLEABLE_PAIR);
                    // Index 0 of the styleable pair is read as the icon resource and index 1 as
                    // the title. A missing icon falls back to the current resIcon and a missing
                    // title to the empty string.
                    setResIcon(typedArray.getResourceId(0, this.resIcon));
                    String text = typedArray.getString(1);
                    if (text == null) {
                        text = this.textTitle;
                    }

                    setTextTitle(text);
                    typedArray.recycle();
                }

                return;
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final ImageView getImageIcon() {
        return this.binding.imgIcon;
    }

    private final TextView getTvTitle() {
        return this.binding.txtTitle;
    }

    /**
     * Both setters store the value first and then push it to the bound view, so the field and the
     * display stay in step.
     */
    private final void setResIcon(int type) {
        this.resIcon = type;
        this.getImageIcon().setImageResource(this.resIcon);
        this.invalidate();
    }

    private final void setTextTitle(String name) {
        this.textTitle = name;
        this.getTvTitle().setText(this.textTitle);
        this.invalidate();
    }
}
