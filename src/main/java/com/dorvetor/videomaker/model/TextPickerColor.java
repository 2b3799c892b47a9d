/*
 * Holds a fixed pair of color strings named from and to, either of which may be null, and can pass
 * them through a Parcel. The no-argument constructor leaves both null. equals and hashCode treat
 * null as a valid value.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TextPickerColor implements Parcelable {
    public static final Parcelable.Creator<TextPickerColor> CREATOR = new Creator();

    private final String from;

    private final String to;

    public TextPickerColor() {
        this(null, null);
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getTo() {
        return this.to;
    }

    public TextPickerColor(String from, String to) {
        this.from = from;
        this.to = to;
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
        if (!(obj instanceof TextPickerColor)) {
            return false;
        }
        TextPickerColor textPickerColor = (TextPickerColor) obj;
        // Intrinsics.areEqual is null-aware, so two instances with both fields null are equal.
        if (!Intrinsics.areEqual(this.from, textPickerColor.from) || !Intrinsics.areEqual(this.to, textPickerColor.to)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String from = this.from;
        // A null field counts as 0; for example, from = null and to = "x" gives 0 * 31 + 120 =
        // 120.
        int hash = (from == null ? 0 : from.hashCode()) * 31;
        String to = this.to;
        return hash + (to != null ? to.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TextPickerColor(from=" + this.from + ", to=" + this.to + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // writeString accepts null, so null fields survive the round trip, and createFromParcel
        // reads them back in this same order.
        dest.writeString(this.from);
        dest.writeString(this.to);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TextPickerColor(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TextPickerColor[size];
        }
    }
}
