package com.dorvetor.videomaker.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable

import app.media.TextStickerBitmapKt

import com.bumptech.glide.Glide
import com.dorvetor.videomaker.app.MyApp

data class StickerInfo(
    val id: Int,
    val path: String,
    var startTime: Int,
    var endTime: Int,
    var saveMatrix: FloatArray = FloatArray(9),
    var isSticker: Boolean = true,
    val textStickerData: TextStickerData? = null,
    private val width: Int,
    private val height: Int
): Parcelable {

    /** The index of the sticker this one belongs to; -1 (every sticker made here) is a top-level one. */
    var parentIndex: Int = -1

    /**
     * The width and height parameters shadow the stored properties and set the output size;
     * anything the matrix places outside that area is cut off. Returns null when no source bitmap
     * is produced.
     */
    fun renderBitmap(width: Int, height: Int): Bitmap? {
        // sticker images are loaded synchronously on the calling thread
        val bitmap = if (isSticker) {
            with(MyApp.appContext) {
                // submit().get() blocks until Glide finishes loading, so this must run off the
                // main thread; a failed load throws instead of returning null.
                Glide.with(this).asBitmap().load(path).submit().get()
            }
        } else {
            // Text stickers without textTemplateInfo use createTextBitmap; those with one use
            // createStickerBitmap.
            if (textStickerData?.textTemplateInfo == null) TextStickerBitmapKt.createTextBitmap(textStickerData)
            else TextStickerBitmapKt.createStickerBitmap(textStickerData)
        }
        bitmap ?: return null

        val matrix = Matrix()
        // setValues reads nine entries, so saveMatrix needs at least nine values.
        matrix.setValues(saveMatrix)

        // The result is a fresh ARGB_8888 layer cleared to transparent, so areas the sticker does
        // not cover stay transparent.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(this)
            canvas.drawBitmap(bitmap, matrix, null)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StickerInfo

        if (id != other.id) return false
        if (path != other.path) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isSticker != other.isSticker) return false
        if (textStickerData != other.textStickerData) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return saveMatrix.contentEquals(other.saveMatrix)
    }

    // only id and saveMatrix take part in the hash
    override fun hashCode(): Int {
        // saveMatrix is a mutable var array; changing its contents changes the hash, so don't do
        // it while the instance sits in a hash-based collection.
        var result = id
        result = 31 * result + saveMatrix.contentHashCode()
        return result
    }

    /**
     * textStickerData is written inline after a 0/1 flag with no class name, so createFromParcel
     * must read it with TextStickerData.CREATOR at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            //write id to dest
            writeInt(id)
            //write path to dest
            writeString(path)
            //write startTime to dest
            writeInt(startTime)
            //write endTime with dest
            writeInt(endTime)
            //write saveMatrix with dest
            writeFloatArray(saveMatrix)
            //write isSticker with dest
            writeInt(if (isSticker) 1 else 0)
            //write textStickerData with dest
            if (textStickerData == null) writeInt(0) else {
                writeInt(1)
                textStickerData.writeToParcel(dest, flags)
            }
            //write width with dest
            writeInt(width)
            //write height with dest
            writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerInfo> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                //get id from parcel
                val id = readInt()
                //get path from parcel
                val path = readString()
                //get startTime from parcel
                val startTime = readInt()
                //get endTime from parcel
                val endTime = readInt()
                //get saveMatrix from parcel
                val saveMatrix = createFloatArray()
                //get isSticker from parcel
                val isSticker = readInt() != 0
                //get textStickerData from parcel
                val textStickerData = if (readInt() == 0) null
                else TextStickerData.CREATOR.createFromParcel(parcel)
                //get width from parcel
                val width = readInt()
                //get height from parcel
                val height = readInt()
                //return StickerInfo
                StickerInfo(
                    id = id,
                    path = path!!,
                    startTime = startTime,
                    endTime = endTime,
                    saveMatrix = saveMatrix!!,
                    isSticker = isSticker,
                    textStickerData = textStickerData,
                    width = width,
                    height = height
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<StickerInfo>(size)
        }
    }

}
