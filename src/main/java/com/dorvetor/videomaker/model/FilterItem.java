/*
 * A parcelable filter entry holding an id, a selection flag, an optional name and a download
 * state. Equality covers all four fields. The mask constructor picks defaults per bit, and the
 * other short constructors route through it.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import download.DownloadState;

import java.util.Objects;

public final class FilterItem implements Parcelable {

    public static final Parcelable.Creator<FilterItem> CREATOR = new FilterItem.Creator();

    private int id;
    private boolean isSelected;
    private String name;
    private DownloadState stateDownload;

    public final int getId() {
        return this.id;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final void setStateDownload(DownloadState stateDownload) {
        this.stateDownload = stateDownload;
    }

    @Override
    public final int hashCode() {
        int result = this.id * 31 + (this.isSelected ? 1231 : 1237);
        result = result * 31 + this.name.hashCode();
        // name and stateDownload are dereferenced here, so both must be non-null before hashing.
        return result * 31 + this.stateDownload.hashCode();
    }

    // Set bits of the mask pick the defaults: 1 for id, 4 for name, 8 for stateDownload
    public FilterItem(int id, int mask) {
        // Bit 2 is never read, so isSelected is always false here. For example, mask 15 gives id
        // 0, name "" and NOT_DOWNLOAD, which is what the no-argument constructor uses.
        this((mask & 1) != 0 ? 0 : id, false, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? DownloadState.NOT_DOWNLOAD : null);
    }

    /** The filter id with the defaults for the rest (mask 14: name "", NOT_DOWNLOAD), as Kotlin callers write it. */
    public FilterItem(int id) {
        this(id, 14);
    }

    public FilterItem(int id, boolean isSelected, String name, DownloadState stateDownload) {
        super();
        this.id = id;
        this.isSelected = isSelected;
        this.name = name;
        this.stateDownload = stateDownload;
    }

    public FilterItem() {
        this(0, 15);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterItem)) {
            return false;
        }
        FilterItem item = (FilterItem) o;
        return this.id == item.id
                && this.isSelected == item.isSelected
                && Objects.equals(this.name, item.name)
                && this.stateDownload == item.stateDownload;
    }

    public String toString() {
        return "BackgroundItem{id='" + this.id + "', isSelected=" + this.isSelected + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // The boolean travels as 1 or 0, and createFromParcel turns any nonzero value back into
        // true.
        dest.writeInt(this.isSelected ? 1 : 0);
        dest.writeString(this.name);
        // stateDownload must be non-null to write. It is restored through valueOf on its name.
        dest.writeString(this.stateDownload.name());
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation keeps the reads in the same order as
            // writeToParcel.
            return new FilterItem(parcel.readInt(), parcel.readInt() != 0, parcel.readString(), DownloadState.valueOf(parcel.readString()));
        }

        public final Object[] newArray(int size) {
            return new FilterItem[size];
        }
    }
}
