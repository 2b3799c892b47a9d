/*
 * Describes a transition option: a name, an integer id, a resource string and a selected flag. It
 * can be written to and read from an Android Parcel. writeToParcel writes the fields in the order
 * name, id, resource, flag. The anonymous CREATOR reads them in that same sequence. equals and
 * hashCode use all four fields, but toString prints only the name and id.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class TransitionItem implements Parcelable {

    public static final Parcelable.Creator<TransitionItem> CREATOR = new Parcelable.Creator<TransitionItem>() {
        @Override
        public TransitionItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The argument order follows the writes: name, id, resource, then the flag stored as
            // an int, where any non-zero value means selected.
            return new TransitionItem(in.readString(), in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public TransitionItem[] newArray(int size) {
            return new TransitionItem[size];
        }
    };

    private String name;
    private String resource;
    private int id;
    private boolean isSelected;

    public TransitionItem() {
        // An unnamed, unselected item with id 0 and empty strings.
        this("", 0, "", false);
    }

    public TransitionItem(String name, int id, String source, boolean isSelected) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The message says "resource" even though the parameter is named source; both refer to the
        // same field.
        Intrinsics.checkNotNullParameter(source, "resource");
        this.name = name;
        this.id = id;
        this.resource = source;
        this.isSelected = isSelected;
    }

    public int hashCode() {
        // Computes ((name hash * 31 + id) * 31 + resource hash) * 31, then adds 1231 if selected
        // or 1237 if not, which are the values Boolean.hashCode uses.
        return (this.isSelected ? 1231 : 1237) + (this.resource.hashCode() + ((this.name.hashCode() * 31) + this.id) * 31) * 31;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransitionItem)) return false;

        TransitionItem that = (TransitionItem) other;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.resource, that.resource)) return false;
        return this.isSelected == that.isSelected;
    }

    public String toString() {
        return "Transition{" +
                "mName='" + this.name + '\'' +
                ", mId=" + this.id +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.resource);
        // The flag is written as 1 or 0, because createFromParcel tests the int for non-zero.
        dest.writeInt(this.isSelected ? 1 : 0);
    }
}
