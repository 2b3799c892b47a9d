/*
 * Pairs a display name with a ToolType constant as a Parcelable value, and equality and hashing
 * use both. The parcel carries the type as its constant name, and the Creator turns it back with
 * valueOf, so the write and read order must stay name then type.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import tools.ToolType;

public final class ToolItem implements Parcelable {

    private String name;
    private final ToolType type;
    public static final Parcelable.Creator<ToolItem> CREATOR = new Creator();

    public ToolItem(String name, ToolType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final ToolType getType() {
        return this.type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolItem)) {
            return false;
        }
        ToolItem toolItem = (ToolItem) obj;
        return Intrinsics.areEqual(this.name, toolItem.name) && this.type == toolItem.type;
    }

    @Override
    public final int hashCode() {
        // The enum's hashCode comes from Object identity, so this value can differ between
        // processes. It is fine for in-memory collections, but it should not be stored.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ToolItem(name=" + this.name + ", type=" + this.type + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        // Writing the constant's name makes those names part of the parcel format. valueOf throws
        // IllegalArgumentException on a name that is not a constant of ToolType.
        parcel.writeString(this.type.name());
    }

    public static final class Creator implements Parcelable.Creator<ToolItem> {
        @Override
        public final ToolItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null name or type string fails here: the constructor's null check rejects the
            // name, and valueOf rejects a null type name.
            return new ToolItem(parcel.readString(), ToolType.valueOf(parcel.readString()));
        }

        @Override
        public final ToolItem[] newArray(int size) {
            return new ToolItem[size];
        }
    }
}
