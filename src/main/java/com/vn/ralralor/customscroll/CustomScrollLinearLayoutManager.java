package com.vn.ralralor.customscroll;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose only change is that supportsPredictiveItemAnimations always returns false.
 */
public final class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    public CustomScrollLinearLayoutManager(int i) {
        super(null, i, false);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
