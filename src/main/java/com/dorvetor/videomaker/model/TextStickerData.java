/*
 * Holds the editable look of one text sticker as a mutable value that Android can pass through a
 * Parcel: its text and lines, colours, opacities, stroke, shadow, spacing, style flags and an
 * optional template. Setters change fields in place, resetStyle and setStyleFlag change several
 * flags together, and copy builds a new instance that still shares the same lines list and
 * template object. equals, hashCode and toString cover all 26 fields. writeToParcel and the nested
 * Creator must handle those fields in one fixed order, with the template placed behind a 0/1
 * presence marker.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


public final class TextStickerData implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TextStickerData> CREATOR = new Creator();
    /**
     * Final with no setter, so copy, the parcel round trip and equals all carry it unchanged. Two
     * stickers with identical style but different ids are never equal.
     */
    private final int id;
    private String text;
    private float textSize;
    private String textColor;
    private String font;
    private String borderColor;
    private String labelColor;
    private float strokeWidth;
    private float textOpacity;
    private float borderOpacity;
    private float extractSize;
    private float labelOpacity;
    private float shadowDx;
    private float shadowDy;
    private String shadowColor;
    private float shadowWidth;
    /**
     * Kept apart from the four boolean style flags. setStyleFlag and resetStyle never change it;
     * only setTextStyle and the constructors do.
     */
    private int textStyle;
    private boolean isStrike;
    private boolean isUnderline;
    private boolean isBold;
    private boolean isItalic;
    private float spacing;
    private float lineHeight;
    /**
     * The short constructor stores Layout.Alignment.ALIGN_NORMAL.ordinal() here, so this holds an
     * index into Layout.Alignment.
     */
    private int ordinal;
    /**
     * May be null. The parcel, equals and hashCode each treat null as its own value.
     */
    private ArrayList<String> lines;
    /**
     * Null means the sticker has no template. writeToParcel then writes a 0 marker in place of the
     * template fields.
     */
    private TextTemplateInfo textTemplateInfo;

    public TextStickerData(int id, String text, float textSize, String textColor, String font, String borderColor, String labelColor, float strokeWidth, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, String shadowColor, float shadowWidth, int textStyle, boolean isStrike, boolean isUnderline, boolean isBold, boolean isItalic, float spacing, float lineHeight, int ordinal, ArrayList<String> lines, TextTemplateInfo textTemplateInfo) {
        // text, textColor, font and shadowColor must be non-null, and checkNotNullParameter throws
        // otherwise. borderColor, labelColor, lines and textTemplateInfo may be null, and later
        // code checks for that.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(shadowColor, "shadowColor");
        this.id = id;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.font = font;
        this.borderColor = borderColor;
        this.labelColor = labelColor;
        this.strokeWidth = strokeWidth;
        this.textOpacity = textOpacity;
        this.borderOpacity = borderOpacity;
        this.extractSize = extractSize;
        this.labelOpacity = labelOpacity;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        this.shadowWidth = shadowWidth;
        this.textStyle = textStyle;
        this.isStrike = isStrike;
        this.isUnderline = isUnderline;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.ordinal = ordinal;
        this.lines = lines;
        this.textTemplateInfo = textTemplateInfo;
    }

    public final boolean isStrike() {
        return this.isStrike;
    }

    public final boolean isUnderline() {
        return this.isUnderline;
    }

    /**
     * Restores the text colour, font, size, opacity, stroke, shadow offsets and colour, and the
     * bold, italic and underline flags. It leaves id, text, lines, isStrike, textStyle,
     * shadowWidth, spacing, lineHeight, extractSize, borderOpacity, labelOpacity and the template
     * exactly as they were.
     */
    public final void resetStyle() {
        setShadowDx(0f);
        setShadowDy(0f);
        setShadowColor("#00000000");
        setStrokeWidth(0f);
        setTextColor("#FFFFFF");
        setBorderColor(null);
        setLabelColor(null);
        setBold(false);
        setUnderline(false);
        setItalic(false);
        setOrdinal(0);
        setFont("UVNBinhDuong.TTF");
        // The int 80 is widened to 80f, the same size the short constructor gives.
        setTextSize(80);
        setTextOpacity(1f);
    }

    public final void setBold(boolean bold) {
        this.isBold = bold;
    }

    public final void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public final void setBorderOpacity(float borderOpacity) {
        this.borderOpacity = borderOpacity;
    }

    public final void setExtractSize(float extractSize) {
        this.extractSize = extractSize;
    }

    public final void setFont(String font) {
        Intrinsics.checkNotNullParameter(font, "<set-?>");
        this.font = font;
    }

    public final void setItalic(boolean italic) {
        this.isItalic = italic;
    }

    public final void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public final void setLabelOpacity(float labelOpacity) {
        this.labelOpacity = labelOpacity;
    }

    public final void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public final void setLines(ArrayList<String> lines) {
        this.lines = lines;
    }

    public final void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public final void setShadowColor(String shadowColor) {
        Intrinsics.checkNotNullParameter(shadowColor, "<set-?>");
        this.shadowColor = shadowColor;
    }

    public final void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public final void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public final void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public final void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public final void setStrike(boolean strike) {
        this.isStrike = strike;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    // style: 0 = bold, 1 = italic, 2 = underline; other values are ignored
    public final void setStyleFlag(int style, boolean enabled) {
        // The checks are nested, so each call sets at most one flag. For example, setStyleFlag(1,
        // true) fails the first test, passes the second and sets only isItalic. No style value
        // reaches isStrike or textStyle from here.
        if (style != 0) {
            if (style != 1) {
                if (style == 2) {
                    setUnderline(enabled);
                    return;
                }
                return;
            }
            setItalic(enabled);
            return;
        }
        setBold(enabled);
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    /**
     * Makes a shallow copy: the new instance gets the same lines list and the same template
     * object. Changing the list through either sticker therefore shows in both, and the copy
     * equals the original until some field is changed.
     */
    public final TextStickerData copy() {
        return new TextStickerData(this.id, this.text, this.textSize, this.textColor, this.font, this.borderColor, this.labelColor, this.strokeWidth, this.textOpacity, this.borderOpacity, this.extractSize, this.labelOpacity, this.shadowDx, this.shadowDy, this.shadowColor, this.shadowWidth, this.textStyle, this.isStrike, this.isUnderline, this.isBold, this.isItalic, this.spacing, this.lineHeight, this.ordinal, this.lines, this.textTemplateInfo);
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }

    public final String getBorderColor() {
        return this.borderColor;
    }

    public final void setTextOpacity(float textOpacity) {
        this.textOpacity = textOpacity;
    }

    public final float getBorderOpacity() {
        return this.borderOpacity;
    }

    public final float getExtractSize() {
        return this.extractSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final String getFont() {
        return this.font;
    }

    public final void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final float getLabelOpacity() {
        return this.labelOpacity;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    public final void setTextTemplateInfo(TextTemplateInfo textTemplateInfo) {
        this.textTemplateInfo = textTemplateInfo;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier polynomial over the fields in the same order equals checks them,
        // and int overflow simply wraps. Any setter changes the result, so a sticker must not be
        // changed while it is a key in a hash-based collection.
        int hash = ((((((((this.id * 31) + this.text.hashCode()) * 31) + Float.floatToIntBits(this.textSize)) * 31) + this.textColor.hashCode()) * 31) + this.font.hashCode()) * 31;
        String borderColor = this.borderColor;
        String labelColor = this.labelColor;
        // A null borderColor or labelColor adds 0 here, which matches equals treating two nulls as
        // equal.
        int colorHash = ((hash + (borderColor == null ? 0 : borderColor.hashCode())) * 31 + (labelColor == null ? 0 : labelColor.hashCode())) * 31;
        int hash2 = ((((((((((((((((colorHash) + Float.floatToIntBits(this.strokeWidth)) * 31) + Float.floatToIntBits(this.textOpacity)) * 31) + Float.floatToIntBits(this.borderOpacity)) * 31) + Float.floatToIntBits(this.extractSize)) * 31) + Float.floatToIntBits(this.labelOpacity)) * 31) + Float.floatToIntBits(this.shadowDx)) * 31) + Float.floatToIntBits(this.shadowDy)) * 31) + this.shadowColor.hashCode()) * 31;
        // Each boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        int styleHash = (((((((hash2) + Float.floatToIntBits(this.shadowWidth)) * 31 + this.textStyle) * 31 + (this.isStrike ? 1231 : 1237)) * 31 + (this.isUnderline ? 1231 : 1237)) * 31 + (this.isBold ? 1231 : 1237)) * 31 + (this.isItalic ? 1231 : 1237)) * 31;
        int lineHash = (((((styleHash) + Float.floatToIntBits(this.spacing)) * 31) + Float.floatToIntBits(this.lineHeight)) * 31 + this.ordinal) * 31;
        ArrayList<String> lines = this.lines;
        // A null lines list adds 0. A non-null one adds the ArrayList hash of its elements, so two
        // lists with the same strings in the same order hash alike.
        int result = (lineHash + (lines == null ? 0 : lines.hashCode())) * 31;
        int templateHash = 0;
        TextTemplateInfo textTemplateInfo = this.textTemplateInfo;
        // A missing template adds 0, and a present one adds its own field-based hash.
        if (textTemplateInfo != null) {
            templateHash = textTemplateInfo.hashCode();
        }
        return result + templateHash;
    }

    public final ArrayList<String> getLines() {
        return this.lines;
    }

    public final int getOrdinal() {
        return this.ordinal;
    }

    public final void setUnderline(boolean underline) {
        this.isUnderline = underline;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }

    public final float getShadowDx() {
        return this.shadowDx;
    }

    public final float getShadowDy() {
        return this.shadowDy;
    }

    public final float getShadowWidth() {
        return this.shadowWidth;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final float getTextOpacity() {
        return this.textOpacity;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getTextStyle() {
        return this.textStyle;
    }

    public final TextTemplateInfo getTextTemplateInfo() {
        return this.textTemplateInfo;
    }

    public final boolean isBold() {
        return this.isBold;
    }

    public final boolean isItalic() {
        return this.isItalic;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The write order here must match the argument order read in Creator.createFromParcel
        // exactly. Reordering, adding or removing a field on only one side shifts every later
        // read.
        parcel.writeInt(this.id);
        parcel.writeString(this.text);
        parcel.writeFloat(this.textSize);
        parcel.writeString(this.textColor);
        parcel.writeString(this.font);
        parcel.writeString(this.borderColor);
        parcel.writeString(this.labelColor);
        parcel.writeFloat(this.strokeWidth);
        parcel.writeFloat(this.textOpacity);
        parcel.writeFloat(this.borderOpacity);
        parcel.writeFloat(this.extractSize);
        parcel.writeFloat(this.labelOpacity);
        parcel.writeFloat(this.shadowDx);
        parcel.writeFloat(this.shadowDy);
        parcel.writeString(this.shadowColor);
        parcel.writeFloat(this.shadowWidth);
        parcel.writeInt(this.textStyle);
        // Parcel has no boolean write in this code, so each flag goes out as 1 or 0, and the
        // Creator reads any non-zero int back as true.
        parcel.writeInt(this.isStrike ? 1 : 0);
        parcel.writeInt(this.isUnderline ? 1 : 0);
        parcel.writeInt(this.isBold ? 1 : 0);
        parcel.writeInt(this.isItalic ? 1 : 0);
        parcel.writeFloat(this.spacing);
        parcel.writeFloat(this.lineHeight);
        parcel.writeInt(this.ordinal);
        // writeStringList accepts null, and createStringArrayList on the reading side returns null
        // in that case, so a null lines list survives the round trip.
        parcel.writeStringList(this.lines);
        TextTemplateInfo textTemplateInfo = this.textTemplateInfo;
        // The 0/1 marker tells the reader whether template fields follow. With a null template the
        // parcel ends with a 0; otherwise it ends with a 1 followed by the template's own fields.
        if (textTemplateInfo == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        textTemplateInfo.writeToParcel(parcel, flags);
    }

    public TextStickerData(int id, String text, ArrayList<String> lines) {
        // Defaults for a new sticker: size 80f, the two fixed colour strings and font name, no
        // border or label colour, opacities 1f, extractSize 50f, zero stroke and shadow, all flags
        // off, zero spacing and line height, and no template.
        this(id, text, 80f, "#FFFFFF", "UVNBinhDuong.TTF", null, null, 0f, 1f, 1f, 50f, 1f, 0f, 0f, "#00000000", 0f, 0, false, false, false, false, 0f, 0f, Layout.Alignment.ALIGN_NORMAL.ordinal(), lines, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field. Floats go through Float.compare, so 0f and -0f differ while NaN
        // equals NaN, which is consistent with the floatToIntBits values used in hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStickerData)) {
            return false;
        }
        TextStickerData textStickerData = (TextStickerData) obj;
        if (this.id != textStickerData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, textStickerData.text)) {
            return false;
        }
        if (Float.compare(this.textSize, textStickerData.textSize) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, textStickerData.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, textStickerData.font)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.borderColor, textStickerData.borderColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelColor, textStickerData.labelColor)) {
            return false;
        }
        if (Float.compare(this.strokeWidth, textStickerData.strokeWidth) != 0) {
            return false;
        }
        if (Float.compare(this.textOpacity, textStickerData.textOpacity) != 0) {
            return false;
        }
        if (Float.compare(this.borderOpacity, textStickerData.borderOpacity) != 0) {
            return false;
        }
        if (Float.compare(this.extractSize, textStickerData.extractSize) != 0) {
            return false;
        }
        if (Float.compare(this.labelOpacity, textStickerData.labelOpacity) != 0) {
            return false;
        }
        if (Float.compare(this.shadowDx, textStickerData.shadowDx) != 0) {
            return false;
        }
        if (Float.compare(this.shadowDy, textStickerData.shadowDy) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadowColor, textStickerData.shadowColor)) {
            return false;
        }
        if (Float.compare(this.shadowWidth, textStickerData.shadowWidth) != 0) {
            return false;
        }
        if (this.textStyle != textStickerData.textStyle) {
            return false;
        }
        if (this.isStrike != textStickerData.isStrike) {
            return false;
        }
        if (this.isUnderline != textStickerData.isUnderline) {
            return false;
        }
        if (this.isBold != textStickerData.isBold) {
            return false;
        }
        if (this.isItalic != textStickerData.isItalic) {
            return false;
        }
        if (Float.compare(this.spacing, textStickerData.spacing) != 0) {
            return false;
        }
        if (Float.compare(this.lineHeight, textStickerData.lineHeight) != 0) {
            return false;
        }
        if (this.ordinal != textStickerData.ordinal) {
            return false;
        }
        // Intrinsics.areEqual is null-safe. Here it falls back to ArrayList.equals for an
        // element-by-element comparison, and to TextTemplateInfo.equals for the template.
        if (!Intrinsics.areEqual(this.lines, textStickerData.lines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textTemplateInfo, textStickerData.textTemplateInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order. Null colours, lines or template print as
        // "null".
        int id = this.id;
        String text = this.text;
        float textSize = this.textSize;
        String textColor = this.textColor;
        String font = this.font;
        String borderColor = this.borderColor;
        String labelColor = this.labelColor;
        float strokeWidth = this.strokeWidth;
        float textOpacity = this.textOpacity;
        float borderOpacity = this.borderOpacity;
        float extractSize = this.extractSize;
        float labelOpacity = this.labelOpacity;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        String shadowColor = this.shadowColor;
        float shadowWidth = this.shadowWidth;
        int textStyle = this.textStyle;
        boolean isStrike = this.isStrike;
        boolean isUnderline = this.isUnderline;
        boolean isBold = this.isBold;
        boolean isItalic = this.isItalic;
        float spacing = this.spacing;
        float lineHeight = this.lineHeight;
        int ordinal = this.ordinal;
        ArrayList<String> lines = this.lines;
        TextTemplateInfo textTemplateInfo = this.textTemplateInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("TextStickerData(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", textSize=");
        sb.append(textSize);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", font=");
        sb.append(font);
        sb.append(", borderColor=");
        sb.append(borderColor);
        sb.append(", labelColor=");
        sb.append(labelColor);
        sb.append(", strokeWidth=");
        sb.append(strokeWidth);
        sb.append(", textOpacity=");
        sb.append(textOpacity);
        sb.append(", borderOpacity=");
        sb.append(borderOpacity);
        sb.append(", extractSize=");
        sb.append(extractSize);
        sb.append(", labelOpacity=");
        sb.append(labelOpacity);
        sb.append(", shadowDx=");
        sb.append(shadowDx);
        sb.append(", shadowDy=");
        sb.append(shadowDy);
        sb.append(", shadowColor=");
        sb.append(shadowColor);
        sb.append(", shadowWidth=");
        sb.append(shadowWidth);
        sb.append(", textStyle=");
        sb.append(textStyle);
        sb.append(", isStrike=");
        sb.append(isStrike);
        sb.append(", isUnderline=");
        sb.append(isUnderline);
        sb.append(", isBold=");
        sb.append(isBold);
        sb.append(", isItalic=");
        sb.append(isItalic);
        sb.append(", spacing=");
        sb.append(spacing);
        sb.append(", lineHeight=");
        sb.append(lineHeight);
        sb.append(", ordinal=");
        sb.append(ordinal);
        sb.append(", lines=");
        sb.append(lines);
        sb.append(", textTemplateInfo=");
        sb.append(textTemplateInfo);
        sb.append(")");
        return sb.toString();
    }

    public static final class Creator implements Parcelable.Creator<TextStickerData> {
        @Override
        public final TextStickerData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the write order of
            // writeToParcel. A null string read for text, textColor, font or shadowColor makes the
            // constructor throw. The trailing marker decides whether TextTemplateInfo.CREATOR
            // reads the template fields.
            return new TextStickerData(parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : TextTemplateInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final TextStickerData[] newArray(int size) {
            // Returns an array filled with nulls; the framework fills in its elements.
            return new TextStickerData[size];
        }
    }
}
