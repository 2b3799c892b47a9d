/*
 * Holds a display name and a ToolType, and lets them travel through an Android Parcel, for example
 * inside an Intent or Bundle. writeToParcel writes the name and then the enum constant's name. The
 * CREATOR reads both back in that order and rebuilds the enum with valueOf. equals, hashCode and
 * toString all use both fields, so two items with the same name and type count as equal.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ToolType;

import kotlin.jvm.internal.Intrinsics;

public final class ToolItemEditImage implements Parcelable {

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ToolItemEditImage> CREATOR = new Creator();

    private String name;
    private final ToolType type;

    public ToolItemEditImage(String name, ToolType type) {
        // Both fields must be non-null; the Kotlin intrinsic throws on null, and that also catches
        // a null name read back from a Parcel.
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

    public static final class Creator implements Parcelable.Creator<ToolItemEditImage> {
        @Override // android.os.Parcelable.Creator
        public final ToolItemEditImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the same order that writeToParcel writes. valueOf throws if the
            // stored string matches no ToolType constant.
            return new ToolItemEditImage(parcel.readString(), ToolType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final ToolItemEditImage[] newArray(int size) {
            return new ToolItemEditImage[size];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // The parcel holds no file descriptors, so there are no content flags to report.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolItemEditImage)) {
            return false;
        }
        ToolItemEditImage toolItemEditImage = (ToolItemEditImage) obj;
        if (!Intrinsics.areEqual(this.name, toolItemEditImage.name)) {
            return false;
        }
        return this.type == toolItemEditImage.type;
    }

    public final int hashCode() {
        // Gives 31 * name hash + type hash, which uses the same two fields as equals.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "ToolItemEditImage(name=" + this.name + ", type=" + this.type + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.name);
        parcel.writeString(this.type.name());
    }
}
