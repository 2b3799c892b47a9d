/*
 * Hosts a screen whose inflated root is itself a FragmentContainerView, so its content comes from
 * the fragment that container declares. isBackCallbackEnabled returns false, initListeners wires
 * nothing, and initViews only makes the status bar transparent.
 */
package com.dorvetor.videomaker.activity;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.callbacks.InjectableVipActivity;

import com.dorvetor.videomaker.R;

import app.ui.binding.FragmentContainerBinding;
import app.extensions.ViewExKt;

public final class VipActivity extends InjectableVipActivity {
    @Override
    public final boolean isBackCallbackEnabled() {
        return false;
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        // The inflated root is the container itself; a null result throws with the message
        // "rootView".
        if (inflate != null) {
            return new FragmentContainerBinding((FragmentContainerView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
        ViewExKt.setTransparentStatusBar(this);
    }
}
