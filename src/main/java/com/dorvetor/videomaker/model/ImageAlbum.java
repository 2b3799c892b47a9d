/*
 * Parcelable album made of a bucket id, a display name and a list of ImageItem entries. Writing
 * puts both strings, then the item count, then each item through its own writeToParcel. Reading
 * consumes exactly that layout and rebuilds each item with ImageItem.CREATOR, so both sides must
 * stay in step with each other and with ImageItem's own format.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

public final class ImageAlbum implements Parcelable {
    public static final Parcelable.Creator<ImageAlbum> CREATOR = new Creator();

    private String bucketId;

    private ArrayList<ImageItem> listImage;

    private String name;

    public static final class Creator implements Parcelable.Creator<ImageAlbum> {
        @Override // android.os.Parcelable.Creator
        public final ImageAlbum createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            // Sized to the count read just before. A negative count makes the ArrayList
            // constructor throw, and a count of 0 yields an empty list.
            ArrayList arrayList = new ArrayList(readInt);
            // Runs exactly readInt times, and each call consumes one ImageItem's data from the
            // same parcel in order.
            for (int i = 0; i != readInt; i++) {
                arrayList.add(ImageItem.CREATOR.createFromParcel(parcel));
            }
            return new ImageAlbum(readString, readString2, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final ImageAlbum[] newArray(int size) {
            return new ImageAlbum[size];
        }
    }

    /**
     * Starts with an empty id, an empty name and a new empty list, so all three fields are
     * non-null from the start.
     */
    public ImageAlbum() {
        this("", "", new ArrayList<ImageItem>());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageAlbum)) {
            return false;
        }
        ImageAlbum imageAlbum = (ImageAlbum) other;
        if (!Intrinsics.areEqual(this.bucketId, imageAlbum.bucketId) || !Intrinsics.areEqual(this.name, imageAlbum.name) || !Intrinsics.areEqual(this.listImage, imageAlbum.listImage)) {
            return false;
        }
        return true;
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this album's equality and
     * hash.
     */
    public final ArrayList<ImageItem> getListImage() {
        return this.listImage;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Combines the id, name and list hashes with multiplier 31. The list hash comes from its
        // elements, so albums with equal items in the same order hash alike.
        return ((this.bucketId.hashCode() * 31) + this.name.hashCode()) * 31 + this.listImage.hashCode();
    }

    public String toString() {
        return "ImageAlbum(bucketId=" + this.bucketId + ", name=" + this.name + ", listImage=" + this.listImage + ")";
    }

    public ImageAlbum(String bucketId, String name, ArrayList<ImageItem> listImage) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        this.bucketId = bucketId;
        this.name = name;
        this.listImage = listImage;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.bucketId);
        dest.writeString(this.name);
        ArrayList<ImageItem> arrayList = this.listImage;
        dest.writeInt(arrayList.size());
        Iterator<ImageItem> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(dest, flags);
        }
    }
}
