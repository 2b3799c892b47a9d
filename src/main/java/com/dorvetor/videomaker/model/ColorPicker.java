/*
 * Color string plus selection flag with value equality over both. The class declares no
 * constructor or setter, so its fields keep their defaults of null and false.
 */
package com.dorvetor.videomaker.model;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPicker {
    private String color;
    private boolean isSelected;


    // equals method
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorPicker)) return false;
        ColorPicker colorPicker = (ColorPicker) obj;
        if (!Intrinsics.areEqual(this.color, colorPicker.color)) return false;
        return this.isSelected == colorPicker.isSelected;
    }

    public int hashCode() {
        // A null color hashes as 0, which stays consistent with areEqual treating two nulls as
        // equal.
        return ((this.color == null ? 0 : this.color.hashCode()) * 31) + (this.isSelected ? 1231 : 1237);
    }

    public String toString() {
        return "ColorPicker(color=" + this.color + ", isSelected=" + this.isSelected + ")";
    }
}
