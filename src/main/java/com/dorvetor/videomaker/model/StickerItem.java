/*
 * Describes a sticker by a local file path, an image URL and a thumbnail URL. All three are
 * non-null and are only set by the constructor. getResolvedPath prefers the downloaded file and
 * falls back to the remote URL. equals, hashCode and parceling all use the same three fields, and
 * parceling writes and reads them in one order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.MediaFiles;

import kotlin.text.StringsKt;



import java.io.File;


import kotlin.jvm.internal.Intrinsics;

public final class StickerItem implements Parcelable {

    public static final Parcelable.Creator<StickerItem> CREATOR = new Creator();

    private String localPath;

    private String imageUrl;

    private String imageThumbnailUrl;

    /**
     * Uses empty strings for all three fields, so every item built this way equals every other
     * one.
     */
    public StickerItem() {
        this("", "", "");
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    // Uses the downloaded file when it exists, otherwise the remote URL.
    public final String getResolvedPath() {
        // Whichever string is chosen is trimmed, so "  a.png " becomes "a.png". The thumbnail URL
        // never takes part.
        return StringsKt.trim(MediaFiles.fileExists(this.localPath) ? this.localPath : this.imageUrl).toString();
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the factor 31, in the same field set that equals
        // compares.
        return this.imageThumbnailUrl.hashCode() + ((this.localPath.hashCode() * 31) + this.imageUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String localPath = this.localPath;
        String imageUrl = this.imageUrl;
        String imageThumbnailUrl = this.imageThumbnailUrl;
        return "StickerItem(localPath=" + localPath + ", imageUrl=" + imageUrl + ", imageThumbnailUrl="
                + imageThumbnailUrl + ")";
    }

    public StickerItem(String localPath, String imageUrl, String imageThumbnailUrl) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageThumbnailUrl, "imageThumbnailUrl");
        this.localPath = localPath;
        this.imageUrl = imageUrl;
        this.imageThumbnailUrl = imageThumbnailUrl;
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
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        StickerItem stickerItem = (StickerItem) obj;
        if (!Intrinsics.areEqual(this.localPath, stickerItem.localPath) || !Intrinsics.areEqual(this.imageUrl, stickerItem.imageUrl) || !Intrinsics.areEqual(this.imageThumbnailUrl, stickerItem.imageThumbnailUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.localPath);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageThumbnailUrl);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads match the write order of localPath, imageUrl, imageThumbnailUrl. The
            // fields cannot be null, so a round trip passes the constructor checks.
            return new StickerItem(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new StickerItem[size];
        }
    }
}
