package com.dorvetor.videomaker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageItem(
    val path: String,
    val mediaId: Long? = null,
    private val uri: Uri? = null,
    private val bucketId: String,
    private val startTime: Long = -1,
    private val endTime: Long = -1,
    private val isSelected: Boolean = false,
    var countSelected: Int = 0
) : Parcelable, Cloneable {

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<ImageItem> {
            // Reads fields in the order writeToParcel writes them; path and bucketId are non-null
            // properties, so a null string throws here rather than later.
            override fun createFromParcel(parcel: Parcel): ImageItem = run {
                //get path from parcel
                val path = parcel.readString()
                //get mediaId from parcel
                val mediaId = if (parcel.readInt() == 0) null else parcel.readLong()
                //get uri from parcel
                val uri = parcel.readParcelable<Uri>(ImageItem::class.java.classLoader)
                //get bucketId from parcel
                val bucketId = parcel.readString()
                //get startTime from parcel
                val startTime = parcel.readLong()
                //get endTime from parcel
                val endTime = parcel.readLong()
                //get isSelected from parcel
                val isSelected = parcel.readInt() != 0
                //get countSelected from parcel
                val countSelected = parcel.readInt()
                //return image item
                ImageItem(
                    path = path!!,
                    mediaId = mediaId,
                    uri = uri,
                    bucketId = bucketId!!,
                    startTime = startTime,
                    endTime = endTime,
                    isSelected = isSelected,
                    countSelected = countSelected
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ImageItem>(size)
        }
    }

    /**
     * No-arg instance with empty path and bucketId, no media id or uri, and -1 for both times as
     * in the primary defaults.
     */
    constructor() : this(
        path = "",
        mediaId = null,
        uri = null,
        bucketId = "",
        startTime = -1,
        endTime = -1,
        isSelected = false,
        countSelected = 0
    )

    /**
     * Shallow copy: uri and strings are shared with the source. The class implements Cloneable, so
     * super.clone() does not throw and the catch branch is not reached.
     */
    public override fun clone(): ImageItem = try {
        @Suppress("UNCHECKED_CAST")
        super.clone() as ImageItem
    } catch (e: CloneNotSupportedException) {
        throw RuntimeException(e)
    }

    override fun describeContents() = 0

    /**
     * A 0/1 flag precedes mediaId so null can be told apart from a value; the write order must
     * match createFromParcel.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = dest.run {
        //write path to dest
        writeString(path)
        //write mediaId to dest
        if (mediaId == null) writeInt(0) else {
            writeInt(1)
            writeLong(mediaId)
        }
        //write uri to dest
        writeParcelable(uri, flags)
        //write bucketId to dest
        writeString(bucketId)
        //write startTime to dest
        writeLong(startTime)
        //write endTime to dest
        writeLong(endTime)
        //write isSelected to dest
        writeInt(if (isSelected) 1 else 0)
        //write countSelected to dest
        writeInt(countSelected)
    }

}
