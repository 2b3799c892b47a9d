/*
 * Describes a text template as a Parcelable value: a path and thumbnail string, a centre point, a
 * maximum text width and height, and font, colour, integer size and stroke settings. Fields are
 * set only in the constructor, which rejects null for each of the five strings, and the class has
 * no setters. equals and hashCode cover all eleven fields. writeToParcel and the nested Creator
 * move the fields in one fixed order, and TextStickerData nests this layout inside its own parcel
 * after a presence marker.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;



import kotlin.jvm.internal.Intrinsics;


public final class TextTemplateInfo implements Parcelable {
    public static final Parcelable.Creator<TextTemplateInfo> CREATOR = new Creator();
    private String path;
    private String thumb;
    private float centerX;
    private float centerY;
    private int maxWidthText;
    private int maxHeightText;
    private String font;
    private String color;
    /**
     * An int, unlike the float textSize of TextStickerData.
     */
    private int textSize;
    private String strokeColor;
    private float strokeWidth;

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getFont() {
        return this.font;
    }

    public final int getMaxHeightText() {
        return this.maxHeightText;
    }

    public final int getMaxWidthText() {
        return this.maxWidthText;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on all five strings without null checks, which relies on the constructor
        // rejecting null for them. Each earlier field is folded in with a multiply by 31, and
        // strokeWidth's float bits are added last without a multiply.
        return Float.floatToIntBits(this.strokeWidth) + (((((((((((((((this.path.hashCode() * 31) + this.thumb.hashCode()) * 31) + Float.floatToIntBits(this.centerX)) * 31) + Float.floatToIntBits(this.centerY)) * 31 + this.maxWidthText) * 31 + this.maxHeightText) * 31) + this.font.hashCode()) * 31) + this.color.hashCode()) * 31 + this.textSize) * 31) + this.strokeColor.hashCode()) * 31;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final String getThumb() {
        return this.thumb;
    }

    @Override
    public final String toString() {
        String path = this.path;
        String thumb = this.thumb;
        float centerX = this.centerX;
        float centerY = this.centerY;
        int maxWidthText = this.maxWidthText;
        int maxHeightText = this.maxHeightText;
        String font = this.font;
        String color = this.color;
        int textSize = this.textSize;
        String strokeColor = this.strokeColor;
        float strokeWidth = this.strokeWidth;
        // Prints all eleven fields in declaration order, starting from the class name.
        StringBuilder start = new StringBuilder("TextTemplateInfo(path=").append(path).append(", thumb=").append(thumb).append(", centerX=");
        start.append(centerX);
        start.append(", centerY=");
        start.append(centerY);
        start.append(", maxWidthText=");
        start.append(maxWidthText);
        start.append(", maxHeightText=");
        start.append(maxHeightText);
        start.append(", font=");
        start.append(font);
        start.append(", color=");
        start.append(color);
        start.append(", textSize=");
        start.append(textSize);
        start.append(", strokeColor=");
        start.append(strokeColor);
        start.append(", strokeWidth=");
        start.append(strokeWidth);
        start.append(")");
        return start.toString();
    }

    public TextTemplateInfo(String path, String thumb, float centerX, float centerY, int maxWidthText, int maxHeightText, String font, String color, int textSize, String strokeColor, float strokeWidth) {
        // The five string parameters must be non-null, and checkNotNullParameter throws otherwise.
        // Because createFromParcel passes readString results straight in, a null string in the
        // parcel fails here.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(strokeColor, "strokeColor");
        this.path = path;
        this.thumb = thumb;
        this.centerX = centerX;
        this.centerY = centerY;
        this.maxWidthText = maxWidthText;
        this.maxHeightText = maxHeightText;
        this.font = font;
        this.color = color;
        this.textSize = textSize;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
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
        if (!(obj instanceof TextTemplateInfo)) {
            return false;
        }
        TextTemplateInfo textTemplateInfo = (TextTemplateInfo) obj;
        // Floats are compared with Float.compare, so 0f and -0f differ and NaN equals NaN, which
        // agrees with the floatToIntBits values used in hashCode.
        if (!Intrinsics.areEqual(this.path, textTemplateInfo.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, textTemplateInfo.thumb)) {
            return false;
        }
        if (Float.compare(this.centerX, textTemplateInfo.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, textTemplateInfo.centerY) != 0) {
            return false;
        }
        if (this.maxWidthText != textTemplateInfo.maxWidthText) {
            return false;
        }
        if (this.maxHeightText != textTemplateInfo.maxHeightText) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, textTemplateInfo.font)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, textTemplateInfo.color)) {
            return false;
        }
        if (this.textSize != textTemplateInfo.textSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strokeColor, textTemplateInfo.strokeColor)) {
            return false;
        }
        if (Float.compare(this.strokeWidth, textTemplateInfo.strokeWidth) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Writes the fields in declaration order, and createFromParcel must read them in the same
        // order. When nested, these fields follow the 1 marker in the TextStickerData parcel.
        parcel.writeString(this.path);
        parcel.writeString(this.thumb);
        parcel.writeFloat(this.centerX);
        parcel.writeFloat(this.centerY);
        parcel.writeInt(this.maxWidthText);
        parcel.writeInt(this.maxHeightText);
        parcel.writeString(this.font);
        parcel.writeString(this.color);
        parcel.writeInt(this.textSize);
        parcel.writeString(this.strokeColor);
        parcel.writeFloat(this.strokeWidth);
    }

    public static final class Creator implements Parcelable.Creator<TextTemplateInfo> {
        @Override
        public final TextTemplateInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order: two
            // strings, two floats, two ints, two strings, an int, a string, then a float.
            return new TextTemplateInfo(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readFloat());
        }

        @Override
        public final TextTemplateInfo[] newArray(int size) {
            return new TextTemplateInfo[size];
        }
    }
}
