/*
 * Paged list wrapper holding a count, next and previous markers of unspecified type, and a list of
 * frame items. No code in this class assigns the fields, so they start as 0 and null.
 */
package com.dorvetor.videomaker.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FrameItemListResult {
    private int count;
    private Object next;
    private Object previous;
    private List<FrameItem> results;

    /**
     * Returns null when results has never been assigned.
     */
    public final List<FrameItem> getResults() {
        return this.results;
    }

    public int hashCode() {
        // A null field adds 0, so an instance whose fields were never assigned hashes to 0.
        return (((((this.count * 31) + (this.next == null ? 0 : this.next.hashCode())) * 31) + (this.previous == null ? 0 : this.previous.hashCode())) * 31) + (this.results == null ? 0 : this.results.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameItemListResult)) {
            return false;
        }
        FrameItemListResult frameItemListResult = (FrameItemListResult) other;
        if (this.count == frameItemListResult.count && Intrinsics.areEqual(this.next, frameItemListResult.next) && Intrinsics.areEqual(this.previous, frameItemListResult.previous) && Intrinsics.areEqual(this.results, frameItemListResult.results)) {
            return true;
        }
        return false;
    }

    public String toString() {
        return "FrameItemListResult(count=" + this.count + ", next=" + this.next + ", previous=" + this.previous + ", results=" + this.results + ')';
    }
}
