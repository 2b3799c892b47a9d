/*
 * Shows a permission prompt screen whose only wired view is the get-permission button, which hands
 * taps to PermissionAndFrameHandler with the code 0. createBinding checks that the button, two
 * guidelines, an image and two text views all exist, but it keeps only the root and the button in
 * the binding. initViews just makes the status bar transparent.
 */
package com.dorvetor.videomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.videoedit.BaseActivity;
import app.callbacks.PermissionAndFrameHandler;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import app.ui.binding.TextPanelBinding;
import app.extensions.ViewExKt;
import kotlin.jvm.internal.Intrinsics;
import app.media.ViewExtensionsKt;

public final class PermissionActivity extends BaseActivity {
    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int i = R.id.btnGetPermission;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.guideline2;
            // The guidelines, image and text views are only checked for presence and are not
            // stored. The layout must still contain each of them, or binding fails.
            if (((Guideline) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.guideline3;
                if (((Guideline) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.ivImage;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.tv1;
                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.tv2;
                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                return new TextPanelBinding((ConstraintLayout) inflate, textView);
                            }
                        }
                    }
                }
            }
        }
        // i names the first view that was not found. For example, if only tv2 is missing, the
        // message names R.id.tv2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initListeners() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The binding's label field is the btnGetPermission view that createBinding passed in.
        TextView textView = ((TextPanelBinding) viewBinding).label;
        Intrinsics.checkNotNullExpressionValue(textView, "btnGetPermission");
        ViewExtensionsKt.setDebouncedClickListener(textView, new PermissionAndFrameHandler(0, this));
    }

    @Override
    public final void initViews() {
        ViewExKt.setTransparentStatusBar(this);
    }
}
