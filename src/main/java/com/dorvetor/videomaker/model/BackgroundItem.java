/*
 * Parcelable value made of a color string and a blur amount, with value equality over both fields.
 * The no-argument form gives "#000000" with blur 0, and the parcel holds the color followed by the
 * float.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundItem implements Parcelable {
    public static final Companion Companion = new Companion();
    private String color;
    private float valueBlur;

    public BackgroundItem(String color, float valueBlur) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.valueBlur = valueBlur;
    }

    // default value
    public BackgroundItem() {
        this("#000000", 0f);
    }

    public final static class Companion {
    }

    // equals method
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BackgroundItem)) return false;
        BackgroundItem item = (BackgroundItem) obj;
        if (!Intrinsics.areEqual(this.color, item.color)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the floatToIntBits value used in hashCode, so equal items always hash alike.
        return Float.compare(this.valueBlur, item.valueBlur) == 0;
    }

    // hashCode method
    public int hashCode() {
        return Float.floatToIntBits(this.valueBlur) + (this.color.hashCode() * 31);
    }

    // toString method
    public String toString() {
        return "BackgroundItem{color='" + this.color + "', valueBlur=" + this.valueBlur + "}";
    }

    // Parcelable implementation
    // describeContents method
    public int describeContents() {
        return 0;
    }

    // writeToParcel method
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Creator reads the string and then the float, mirroring this order.
        parcel.writeString(this.color);
        parcel.writeFloat(this.valueBlur);
    }

    public static final Parcelable.Creator<BackgroundItem> CREATOR = new Creator();

    public final static class Creator implements Parcelable.Creator {
        // createFromParcel method
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BackgroundItem(parcel.readString(), parcel.readFloat());
        }

        // newArray method
        public Object[] newArray(int i) {
            return new BackgroundItem[i];
        }
    }
}
