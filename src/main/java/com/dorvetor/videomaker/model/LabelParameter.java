/*
 * Mutable, parcelable pair of two colour strings, each of which may be null. Both are written as
 * plain strings in from-then-to order and read back the same way, so null values survive a round
 * trip. The equals and hashCode methods are null-safe over both fields.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LabelParameter implements Parcelable {
    public static final Parcelable.Creator<LabelParameter> CREATOR = new Creator();

    private String shapeFromColor;

    private String shapeToColor;

    public static final class Creator implements Parcelable.Creator<LabelParameter> {
        public LabelParameter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes the from
            // colour, matching the order in writeToParcel.
            return new LabelParameter(parcel.readString(), parcel.readString());
        }

        public LabelParameter[] newArray(int size) {
            return new LabelParameter[size];
        }
    }

    public LabelParameter() {
        this(null, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelParameter)) {
            return false;
        }
        LabelParameter labelParameter = (LabelParameter) other;
        if (!Intrinsics.areEqual(this.shapeFromColor, labelParameter.shapeFromColor) || !Intrinsics.areEqual(this.shapeToColor, labelParameter.shapeToColor)) {
            return false;
        }
        return true;
    }

    public final String getShapeFromColor() {
        return this.shapeFromColor;
    }

    public int hashCode() {
        String str = this.shapeFromColor;
        int i = 0;
        // A null field adds 0. Two nulls hash to 0, and a null from colour with a to colour
        // hashing to 5 gives 0 * 31 + 5 = 5.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.shapeToColor;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Accepts null and changes equality and hash, since both colour fields take part in them.
     */
    public final void setShapeFromColor(String shapeFromColor) {
        this.shapeFromColor = shapeFromColor;
    }

    public final void setShapeToColor(String shapeToColor) {
        this.shapeToColor = shapeToColor;
    }

    public String toString() {
        return "LabelParameter(shapeFromColor=" + this.shapeFromColor + ", shapeToColor=" + this.shapeToColor + ')';
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.shapeFromColor);
        dest.writeString(this.shapeToColor);
    }

    /**
     * Has no null checks, so either colour may stay unset.
     */
    public LabelParameter(String shapeFromColor, String shapeToColor) {
        this.shapeFromColor = shapeFromColor;
        this.shapeToColor = shapeToColor;
    }
}
