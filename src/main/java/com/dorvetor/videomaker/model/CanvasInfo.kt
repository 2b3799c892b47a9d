/*
 * CanvasInfo holds a canvas's settings (index, optional color and radius, rw/rh, a nine-value
 * matrix and a flag to use it) so they can be passed through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. equals and hashCode compare the matrix
 * array by content.
 */
package com.dorvetor.videomaker.model

import android.os.Parcel
import android.os.Parcelable

data class CanvasInfo @JvmOverloads constructor(
    val canvas: Int = 1,
    val color: String? = null,
    val radius: Float? = 25f,
    var rw: Int = 1,
    var rh: Int = 1,
    val saveMatrix: FloatArray = FloatArray(9),
    var useMatrix: Boolean = false
) : Parcelable {
    /**
     * Only the flag is reset; the saved matrix values are kept.
     */
    fun clearUseMatrix() {
        useMatrix = false
    }

    /**
     * Any field added or reordered here must change the same way in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(canvas)
        dest.writeString(color)
        // a 0/1 flag tells whether a radius value follows
        if (radius == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(radius)
        }
        dest.writeInt(rw)
        dest.writeInt(rh)
        // The array goes out with its length, so createFromParcel's createFloatArray gets it back
        // whole.
        dest.writeFloatArray(saveMatrix)
        dest.writeInt(if (useMatrix) 1 else 0)
    }

    /**
     * Written by hand because a data class compares array fields by reference; two equal matrices
     * in different arrays would not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as CanvasInfo

        if (canvas != other.canvas) return false
        if (color != other.color) return false
        if (radius != other.radius) return false
        if (rw != other.rw) return false
        if (rh != other.rh) return false
        if (!saveMatrix.contentEquals(other.saveMatrix)) return false
        return useMatrix == other.useMatrix
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = canvas
        result = 31 * result + (color?.hashCode() ?: 0)
        // A null radius hashes to 0.
        result = 31 * result + radius.hashCode()
        result = 31 * result + rw
        result = 31 * result + rh
        result = 31 * result + saveMatrix.contentHashCode()
        result = 31 * result + useMatrix.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasInfo> = object : Parcelable.Creator<CanvasInfo> {
            // A leading 0 before the radius reads back as null, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): CanvasInfo {
                return CanvasInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createFloatArray()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CanvasInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
