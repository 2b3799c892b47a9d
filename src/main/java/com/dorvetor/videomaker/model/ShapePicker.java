/*
 * Carries a shape style: a resource string, from and to colors for the background and for the
 * shape, a stroke color and an int type. Every string field may be null, and the no-argument
 * constructor leaves all of them null with type 0. Equality, hashing, toString and the Parcel form
 * cover the same seven fields. Null strings survive the Parcel round trip because writeString and
 * readString accept and return null.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ShapePicker implements Parcelable {

    /**
     * Any of these strings can be null; equals and hashCode handle that case.
     */
    @Nullable private String res;
    @Nullable private String fromColor;
    @Nullable private String toColor;
    @Nullable private String shapeFromColor;
    @Nullable private String shapeToColor;
    @Nullable private String strokeColor;
    private int type;

    public ShapePicker() {
        this(null, null, null, null, null, null, 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "ShapePicker(res=" + res +
                ", fromColor=" + fromColor +
                ", toColor=" + toColor +
                ", shapeFromColor=" + shapeFromColor +
                ", shapeToColor=" + shapeToColor +
                ", strokeColor=" + strokeColor +
                ", type=" + type + ")";
    }

    public ShapePicker(
            @Nullable String res,
            @Nullable String fromColor,
            @Nullable String toColor,
            @Nullable String shapeFromColor,
            @Nullable String shapeToColor,
            @Nullable String strokeColor,
            int type) {
        this.res = res;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.shapeFromColor = shapeFromColor;
        this.shapeToColor = shapeToColor;
        this.strokeColor = strokeColor;
        this.type = type;
    }

    @NonNull
    public static final Parcelable.Creator<ShapePicker> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order res, fromColor, toColor, shapeFromColor, shapeToColor, strokeColor, type must
        // stay identical to the reads in Creator.
        dest.writeString(res);
        dest.writeString(fromColor);
        dest.writeString(toColor);
        dest.writeString(shapeFromColor);
        dest.writeString(shapeToColor);
        dest.writeString(strokeColor);
        dest.writeInt(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShapePicker)) {
            return false;
        } else {
            ShapePicker that = (ShapePicker) other;
            // Intrinsics.areEqual from the Kotlin runtime treats two nulls as equal and null
            // against a value as unequal, so no field needs its own null check.
            if (!Intrinsics.areEqual(this.res, that.res)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromColor, that.fromColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.toColor, that.toColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shapeFromColor, that.shapeFromColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shapeToColor, that.shapeToColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.strokeColor, that.strokeColor)) {
                return false;
            } else {
                return this.type == that.type;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so two all-null pickers of the same type hash alike, as
        // equals requires.
        int result = res == null ? 0 : res.hashCode();
        result = 31 * result + (fromColor == null ? 0 : fromColor.hashCode());
        result = 31 * result + (toColor == null ? 0 : toColor.hashCode());
        result = 31 * result + (shapeFromColor == null ? 0 : shapeFromColor.hashCode());
        result = 31 * result + (shapeToColor == null ? 0 : shapeToColor.hashCode());
        result = 31 * result + (strokeColor == null ? 0 : strokeColor.hashCode());
        result = 31 * result + type;
        return result;
    }

    public static final class Creator implements Parcelable.Creator<ShapePicker> {
        @NonNull
        @Override
        public ShapePicker createFromParcel(@NonNull Parcel in) {
            // Each readString returns the written value, or null where null was written, and the
            // arguments consume the Parcel left to right in write order.
            return new ShapePicker(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt());
        }

        @NonNull
        @Override
        public ShapePicker[] newArray(int size) {
            return new ShapePicker[size];
        }
    }
}
