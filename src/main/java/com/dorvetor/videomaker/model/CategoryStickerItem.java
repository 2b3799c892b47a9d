/*
 * Parcelable model of a sticker category: an id, a name, a thumbnail URL, a local path and a
 * download flag. isDownload is final and none of the fields has a setter, so an instance does not
 * change after construction. A bitmask constructor supplies defaults. equals and hashCode cover
 * all five fields, and the parcel stores them in declaration order for Creator to read back.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryStickerItem implements Parcelable {
    private int id;
    private String name;
    private String logoUrlThumbnail;
    private String localPath;
    private final boolean isDownload;

    public CategoryStickerItem() {
        // 31 sets bits 1, 2, 4, 8 and 16. The result is id 0, with name, thumbnail and local path
        // all "", and isDownload false.
        this(0, null, 31);
    }

    public CategoryStickerItem(int id, String name, String logoUrlThumbnail, String localPath, boolean isDownload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logoUrlThumbnail, "logoUrlThumbnail");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.id = id;
        this.name = name;
        this.logoUrlThumbnail = logoUrlThumbnail;
        this.localPath = localPath;
        this.isDownload = isDownload;
    }

    // default value
    public CategoryStickerItem(int id, String logoUrlThumbnail, int i) {
        // Bit 1 sets id to 0, bit 2 sets name to "", bit 4 sets the thumbnail to "" and bit 8 sets
        // localPath to "". isDownload is always false. Without bit 2 or bit 8, null reaches the
        // full constructor, where checkNotNullParameter throws, so callers must set both bits.
        this((i & 1) != 0 ? 0 : id, (i & 2) != 0 ? "" : null, (i & 4) != 0 ? "" : logoUrlThumbnail, (i & 8) != 0 ? "" : null, false);
    }

    public final String getLogoUrlThumbnail() {
        return logoUrlThumbnail;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getLocalPath() {
        return localPath;
    }

    public final boolean isDownload() {
        return isDownload;
    }

    // equals method
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryStickerItem)) return false;
        CategoryStickerItem item = (CategoryStickerItem) obj;
        if (this.id != item.id) return false;
        if (!Intrinsics.areEqual(this.name, item.name)) return false;
        if (!Intrinsics.areEqual(this.logoUrlThumbnail, item.logoUrlThumbnail)) return false;
        if (!Intrinsics.areEqual(this.localPath, item.localPath)) return false;
        return this.isDownload == item.isDownload;
    }

    // hashCode method
    public int hashCode() {
        // The hash is built as ((((id·31 + name)·31 + thumbnail)·31 + localPath)·31) plus the
        // Boolean hash of isDownload. All three strings are non-null by construction.
        int hashCode = this.id * 31;
        int d = (hashCode + this.name.hashCode()) * 31;
        int d2 = (d + this.logoUrlThumbnail.hashCode()) * 31;
        return (d2 + this.localPath.hashCode()) * 31 + (this.isDownload ? 1231 : 1237);
    }

    // toString method
    public String toString() {
        return "CategoryStickerItem(id=" + this.id + ", name=" + this.name + ", logoUrlThumbnail=" + this.logoUrlThumbnail + ", localPath=" + this.localPath + ", isDownload=" + this.isDownload + ")";
    }

    // Parcelable implementation
    // describeContents method
    public int describeContents() {
        return 0;
    }

    // writeToParcel method
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order here must match the reads in Creator: int, three strings, then the flag as an
        // int.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.logoUrlThumbnail);
        parcel.writeString(this.localPath);
        parcel.writeInt(this.isDownload ? 1 : 0);
    }

    public static final Parcelable.Creator<CategoryStickerItem> CREATOR = new Creator();

    public final static class Creator implements Parcelable.Creator {
        // createFromParcel method
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the same order the
            // fields were written.
            return new CategoryStickerItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        // newArray method
        public Object[] newArray(int i) {
            return new CategoryStickerItem[i];
        }
    }
}
