/*
 * Pairs a display name with a ToolVideoType and makes the pair Parcelable so it can be passed
 * between Android components. The parcel format is two strings: the name, then the enum constant's
 * name. The CREATOR reads them in that order and turns the second one back into the enum with
 * valueOf. Equality and hashing use both fields.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.datastore.ToolVideoType;

import kotlin.jvm.internal.Intrinsics;

public final class ToolVideoItem implements Parcelable {

    /**
     * The platform reads this public static field named CREATOR by reflection when unparcelling,
     * so renaming or hiding it breaks reading.
     */
    public static final Parcelable.Creator<ToolVideoItem> CREATOR = new Creator();

    private String name;
    private final ToolVideoType type;

    public ToolVideoItem(String name, ToolVideoType type) {
        // Rejects null for either argument, so a Parcel whose name string comes back null fails
        // here, not later.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final ToolVideoType getType() {
        return this.type;
    }

    public static final class Creator implements Parcelable.Creator<ToolVideoItem> {
        @Override // android.os.Parcelable.Creator
        public final ToolVideoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This order must match writeToParcel. An unknown type string makes valueOf throw.
            return new ToolVideoItem(parcel.readString(), ToolVideoType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final ToolVideoItem[] newArray(int size) {
            return new ToolVideoItem[size];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns zero because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolVideoItem)) {
            return false;
        }
        ToolVideoItem toolVideoItem = (ToolVideoItem) obj;
        if (!Intrinsics.areEqual(this.name, toolVideoItem.name)) {
            return false;
        }
        return this.type == toolVideoItem.type;
    }

    public final int hashCode() {
        // Example: 31 * name.hashCode() + type.hashCode(), so equal items always hash alike.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "ToolVideoItem(name=" + this.name + ", type=" + this.type + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        // The type is stored as its constant name, so reading works only while a constant with
        // that name still exists in ToolVideoType.
        parcel.writeString(this.type.name());
    }
}
