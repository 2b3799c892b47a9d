/*
 * Holds a mutable drop-shadow setting: an x and y offset, a blur radius and a color string such as
 * #000000. Callers adjust it through the setters, and because equals and hashCode cover all four
 * fields, any change alters both. It travels through a Parcel as x, y, radius and then color.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ShadowParameter implements Parcelable {

    private int x;
    private int y;
    private int radius;

    @NonNull private String color;

    public ShadowParameter() {
        // The default is black with zero offset and zero radius.
        this("#000000", 0, 0, 0);
    }

    /**
     * Creates a parameter where every value takes its default.
     */
    public ShadowParameter(int defaults) {
        this("#000000", 0, 0, 0);
    }

    public ShadowParameter(@NonNull String color, int x, int y, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }

    @NonNull
    public static final Parcelable.Creator<ShadowParameter> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public int getRadius() {
        return radius;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setColor(@NonNull String color) {
        this.color = color;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShadowParameter)) {
            return false;
        } else {
            ShadowParameter that = (ShadowParameter) other;
            if (this.x != that.x) {
                return false;
            } else if (this.y != that.y) {
                return false;
            } else if (this.radius != that.radius) {
                return false;
            } else {
                return this.color.equals(that.color);
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from x and folds in y, radius and color with factor 31, the same fields that
        // equals checks.
        int result = x;
        result = 31 * result + y;
        result = 31 * result + radius;
        result = 31 * result + color.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ShadowParameter(x=" + x + ", y=" + y + ", radius=" + radius + ", color=" + color + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(radius);
        dest.writeString(color);
    }

    public static final class Creator implements Parcelable.Creator<ShadowParameter> {
        @NonNull
        @Override
        public ShadowParameter createFromParcel(@NonNull Parcel in) {
            // Fields are read into locals first because the Parcel holds color last while the
            // constructor takes it first; the reads must keep the write order x, y, radius, color.
            int x = in.readInt();
            int y = in.readInt();
            int radius = in.readInt();
            String color = in.readString();
            return new ShadowParameter(color, x, y, radius);
        }

        @NonNull
        @Override
        public ShadowParameter[] newArray(int size) {
            return new ShadowParameter[size];
        }
    }
}
