/*
 * A parcelable pair of a path string and a name string with value equality. The parcel holds path
 * then name, and Creator reads them back in that order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Font implements Parcelable {

    public static final Parcelable.Creator<Font> CREATOR = new Font.Creator();

    private String path;

    private String name;

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }

    public Font(String path, String name) {
        super();
        this.path = path;
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Font)) {
            return false;
        }
        Font font = (Font) o;
        return Objects.equals(this.path, font.path) && Objects.equals(this.name, font.name);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which is null-safe, hashCode dereferences both fields, so path and name
        // must be non-null here.
        return this.path.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Font(path=" + this.path + ", name=" + this.name + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first readString becomes the path,
            // matching writeToParcel.
            return new Font(parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int size) {
            return new Font[size];
        }
    }
}
