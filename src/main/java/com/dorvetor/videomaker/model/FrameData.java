/*
 * Immutable value object that bundles the inputs for one frame moving from one bitmap to another:
 * the two bitmaps, a progress value, a transition id, and a lookup filter plus intensity for each
 * side. All eight values are fixed in the constructor and exposed only through getters. The
 * equals, hashCode and toString methods cover every field, so two frames with the same bitmaps and
 * settings compare equal.
 */
package com.dorvetor.videomaker.model;

import android.graphics.Bitmap;

import app.lookup.LookupFilter;

import app.video.render.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FrameData {
    private final Bitmap fromBitmap;

    private final Bitmap toBitmap;

    private final float progress;

    private final int transitionID;

    private final LookupFilter fromType;

    private final LookupFilter toType;

    private float fromIntensity;

    private float toIntensity;

    /**
     * Takes its arguments with no null checks. The fromType and toType filters may be null;
     * hashCode maps a null filter to 0, and equals compares filters by reference.
     */
    public FrameData(Bitmap fromBitmap, Bitmap toBitmap, float progress, int transitionID, LookupFilter fromType, LookupFilter toType, float fromIntensity, float toIntensity) {
        this.fromBitmap = fromBitmap;
        this.toBitmap = toBitmap;
        this.progress = progress;
        this.transitionID = transitionID;
        this.fromType = fromType;
        this.toType = toType;
        this.fromIntensity = fromIntensity;
        this.toIntensity = toIntensity;
    }

    public final Bitmap getFromBitmap() {
        return this.fromBitmap;
    }

    public final Bitmap getToBitmap() {
        return this.toBitmap;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final int getTransitionID() {
        return this.transitionID;
    }

    public final LookupFilter getFromType() {
        return this.fromType;
    }

    public final LookupFilter getToType() {
        return this.toType;
    }

    public final float getFromIntensity() {
        return this.fromIntensity;
    }

    public final float getToIntensity() {
        return this.toIntensity;
    }

    /**
     * Builds a chain with multiplier 31 in field order: bitmaps, progress, transitionID, fromType,
     * toType and fromIntensity. It then adds the raw float bits of toIntensity without a final
     * multiply. Any field added to equals must also join this chain, or equal frames would stop
     * hashing alike.
     */
    public int hashCode() {
        int hashCode = ((this.fromBitmap.hashCode() * 31) + this.toBitmap.hashCode()) * 31;
        int hashFloatBits = (HashUtils.combine(this.progress, hashCode, 31) + this.transitionID) * 31;
        LookupFilter fromFilter = this.fromType;
        hashFloatBits = (hashFloatBits + (fromFilter == null ? 0 : fromFilter.hashCode())) * 31;
        LookupFilter lookupFilter = this.toType;
        int withIntensity = HashUtils.combine(this.fromIntensity, (hashFloatBits + (lookupFilter == null ? 0 : lookupFilter.hashCode())) * 31, 31);
        return Float.floatToIntBits(this.toIntensity) + withIntensity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameData)) {
            return false;
        }
        FrameData frameData = (FrameData) other;
        // Floats go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. The two
        // lookup filters must be the same instance, not merely equal.
        if (Intrinsics.areEqual(this.fromBitmap, frameData.fromBitmap) && Intrinsics.areEqual(this.toBitmap, frameData.toBitmap) && Float.compare(this.progress, frameData.progress) == 0 && this.transitionID == frameData.transitionID && this.fromType == frameData.fromType && this.toType == frameData.toType && Float.compare(this.fromIntensity, frameData.fromIntensity) == 0 && Float.compare(this.toIntensity, frameData.toIntensity) == 0) {
            return true;
        }
        return false;
    }

    public String toString() {
        return "FrameData(fromBitmap=" + this.fromBitmap + ", toBitmap=" + this.toBitmap + ", progress=" + this.progress + ", transitionID=" + this.transitionID + ", fromType=" + this.fromType + ", toType=" + this.toType + ", fromIntensity=" + this.fromIntensity + ", toIntensity=" + this.toIntensity + ')';
    }
}
