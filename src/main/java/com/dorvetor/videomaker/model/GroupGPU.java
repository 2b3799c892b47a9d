/*
 * Mutable, parcelable pair of an effect type and a lookup filter type, both kept non-null by the
 * constructor and the setters. The pair crosses a Parcel as the two constant names, written and
 * read back in the same order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import effects.FilterType;
import effects.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupGPU implements Parcelable {
    public static final Parcelable.Creator<GroupGPU> CREATOR = new Creator();

    private ListItem effectType;

    private FilterType lookupType;

    public static final class Creator implements Parcelable.Creator<GroupGPU> {
        @Override // android.os.Parcelable.Creator
        public GroupGPU createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the effect name first and then the lookup name, matching the order in
            // writeToParcel. valueOf throws if a name is unknown to the current enum, and a null
            // string also fails.
            return new GroupGPU(ListItem.valueOf(parcel.readString()), FilterType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public GroupGPU[] newArray(int size) {
            return new GroupGPU[size];
        }
    }

    /**
     * Defaults to ListItem.DEFAULT and FilterType.none.
     */
    public GroupGPU() {
        this(ListItem.DEFAULT, FilterType.none);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    // Equal when both the effect type and the lookup type match.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupGPU)) {
            return false;
        }
        GroupGPU groupGPU = (GroupGPU) other;
        return Intrinsics.areEqual(this.effectType, groupGPU.effectType) && Intrinsics.areEqual(this.lookupType, groupGPU.lookupType);
    }

    public final ListItem getEffectType() {
        return this.effectType;
    }

    public final FilterType getLookupType() {
        return this.lookupType;
    }

    public int hashCode() {
        // Multiplies the effect hash by 31 and adds the lookup hash. Both fields are non-null, so
        // no null guard is needed.
        return (this.effectType.hashCode() * 31) + this.lookupType.hashCode();
    }

    /**
     * Rejects null like the two-argument constructor does, which keeps hashCode and writeToParcel
     * free of null fields. Changing either field changes equality and hash.
     */
    public final void setEffectType(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "<set-?>");
        this.effectType = listItem;
    }

    public final void setLookupType(FilterType lookupType) {
        Intrinsics.checkNotNullParameter(lookupType, "<set-?>");
        this.lookupType = lookupType;
    }

    public String toString() {
        return "GroupGPU(effectType=" + this.effectType + ", lookupType=" + this.lookupType + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the constant names are written, so renaming or removing a constant stops parcels
        // written earlier from being read.
        dest.writeString(this.effectType.name());
        dest.writeString(this.lookupType.name());
    }

    /**
     * Primary constructor; a null for either argument throws before any assignment.
     */
    public GroupGPU(ListItem effectType, FilterType lookupType) {
        Intrinsics.checkNotNullParameter(effectType, "effectType");
        Intrinsics.checkNotNullParameter(lookupType, "lookupType");
        this.effectType = effectType;
        this.lookupType = lookupType;
    }
}
