/*
 * Groups videos under a bucket id and a display name, and can be passed through an Android Parcel.
 * writeToParcel writes the two strings, then the item count, then each VideoItem inline. The
 * CREATOR reads the same layout and rebuilds the items with VideoItem.CREATOR. The list is kept by
 * reference: the constructor stores the caller's list and getListVideoItem hands back that same
 * list.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

public final class VideoAlbum implements Parcelable {

    public static final Parcelable.Creator<VideoAlbum> CREATOR = new Creator();

    private String bucketId;
    private String name;
    /**
     * This is the caller's list, not a copy, and the getter exposes it directly, so adding to or
     * removing from it outside this class changes the album.
     */
    private ArrayList<VideoItem> listVideoItem;

    public VideoAlbum(String bucketId, String name, ArrayList<VideoItem> listVideoItem) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(listVideoItem, "listVideoItem");
        this.bucketId = bucketId;
        this.name = name;
        this.listVideoItem = listVideoItem;
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    public final ArrayList<VideoItem> getListVideoItem() {
        return this.listVideoItem;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Creator implements Parcelable.Creator<VideoAlbum> {
        @Override // android.os.Parcelable.Creator
        public final VideoAlbum createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String bucketId = parcel.readString();
            String name = parcel.readString();
            // The count written ahead of the items tells the loop how many VideoItem records to
            // read. If the count is zero, the result is an empty list.
            int size = parcel.readInt();
            ArrayList items = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                // Each item is read inline with the VideoItem creator, not through readParcelable,
                // because writeToParcel wrote the items without a class name.
                items.add(VideoItem.CREATOR.createFromParcel(parcel));
            }
            return new VideoAlbum(bucketId, name, items);
        }

        @Override // android.os.Parcelable.Creator
        public final VideoAlbum[] newArray(int size) {
            return new VideoAlbum[size];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAlbum)) {
            return false;
        }
        VideoAlbum videoAlbum = (VideoAlbum) obj;
        if (!Intrinsics.areEqual(this.bucketId, videoAlbum.bucketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, videoAlbum.name)) {
            return false;
        }
        // ArrayList equality checks size and then each element in order with its equals. VideoItem
        // does not override equals, so items only match when they are the same objects.
        return Intrinsics.areEqual(this.listVideoItem, videoAlbum.listVideoItem);
    }

    public final int hashCode() {
        // Gives (bucketId hash * 31 + name hash) * 31 + list hash, which mixes the same three
        // fields that equals compares.
        return this.listVideoItem.hashCode() + (this.bucketId.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    public final String toString() {
        String bucketId = this.bucketId;
        String name = this.name;
        ArrayList listVideoItem = this.listVideoItem;
        StringBuilder concat = new StringBuilder("VideoAlbum(bucketId=" + bucketId + ", name=" + name + ", listVideoItem=");
        concat.append(listVideoItem);
        concat.append(")");
        return concat.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.bucketId);
        parcel.writeString(this.name);
        ArrayList<VideoItem> items = this.listVideoItem;
        // The size goes first so the reader knows where the item records end; writing items
        // without it would make the parcel impossible to read back.
        parcel.writeInt(items.size());
        Iterator<VideoItem> it = items.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }

    public VideoAlbum() {
        // An empty album with blank id and name and a fresh, empty list.
        this("", "", new ArrayList());
    }
}
