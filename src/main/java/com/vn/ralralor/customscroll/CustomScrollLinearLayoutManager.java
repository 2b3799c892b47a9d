package com.vn.ralralor.customscroll;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose only change is that I0 always returns false.
 */
public final class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    public CustomScrollLinearLayoutManager(int i) {
        super(i);
    }

    @Override
    public final boolean I0() {
        return false;
    }
}
