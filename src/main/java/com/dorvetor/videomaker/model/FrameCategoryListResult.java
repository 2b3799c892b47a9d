/*
 * A page of frame categories, carrying a count, next and previous values typed Object, and the
 * results list. Of these, only results has a getter. equals and hashCode cover all four fields and
 * accept nulls.
 */
package com.dorvetor.videomaker.model;

import java.util.List;
import java.util.Objects;

public final class FrameCategoryListResult {
    private int count;
    private Object next;
    private Object previous;
    private List<FrameCategory> results;

    public final List<FrameCategory> getResults() {
        return this.results;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameCategoryListResult)) {
            return false;
        }
        FrameCategoryListResult result = (FrameCategoryListResult) o;
        return this.count == result.count
                && Objects.equals(this.next, result.next)
                && Objects.equals(this.previous, result.previous)
                && Objects.equals(this.results, result.results);
    }

    @Override
    public final int hashCode() {
        // hashCode accepts null next, previous and results, matching equals through Objects.equals.
        int result = this.count * 31 + Objects.hashCode(this.next);
        result = result * 31 + Objects.hashCode(this.previous);
        // For example, count 2 with all three other fields null gives ((2*31+0)*31+0)*31+0 =
        // 59582.
        return result * 31 + Objects.hashCode(this.results);
    }

    @Override
    public final String toString() {
        return "FrameCategoryListResult(count=" + this.count + ", next=" + this.next + ", previous=" + this.previous
                + ", results=" + this.results + ")";
    }
}
