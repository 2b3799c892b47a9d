/*
 * Holds one downloadable frame entry: its id, thumbnail URL, name, parent size and a mutable
 * download state. Only the id, thumbnail URL, download state and zip URL have getters; the other
 * fields are used only in equals, hashCode and toString. The zip URL is not a constructor argument
 * and is always the empty string.
 */
package com.dorvetor.videomaker.model;

import download.DownloadState;


import kotlin.jvm.internal.Intrinsics;

public final class FrameItem {
    public static final Companion Companion = new Companion();
    private final long id;

    private final String image_thumbnail_url;
    private final String name;
    private final double parent_height;
    private final double parent_width;

    private final String zip_file_url;
    /**
     * This is the only mutable field. Because equals and hashCode include it, calling
     * setStateDownload changes the item's equality and hash.
     */
    private DownloadState stateDownload;

    public static final class Companion {
    }

    /**
     * The thumbnail URL, name and download state must be non-null; checkNotNullParameter throws on
     * a null before any field is assigned.
     */
    public FrameItem(long id, String image_thumbnail_url, String name, double parent_height, double parent_width, DownloadState stateDownload) {
        Intrinsics.checkNotNullParameter(image_thumbnail_url, "image_thumbnail_url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(stateDownload, "stateDownload");
        this.id = id;
        this.image_thumbnail_url = image_thumbnail_url;
        this.name = name;
        this.parent_height = parent_height;
        this.parent_width = parent_width;
        this.stateDownload = stateDownload;
        this.zip_file_url = "";
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageThumbnailUrl() {
        return this.image_thumbnail_url;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.stateDownload = downloadState;
    }

    public final String getZipFileUrl() {
        return this.zip_file_url;
    }

    /**
     * Chains every field with multiplier 31 in declaration order, using Double.hashCode for the
     * two doubles, and adds stateDownload last without a further multiply.
     */
    public int hashCode() {
        int hashCode = (Long.hashCode(this.id) * 31 + this.image_thumbnail_url.hashCode()) * 31;
        hashCode = (hashCode + this.name.hashCode()) * 31;
        hashCode = (((((hashCode + Double.hashCode(this.parent_height)) * 31) + Double.hashCode(this.parent_width)) * 31) + this.zip_file_url.hashCode()) * 31;
        return this.stateDownload.hashCode() + hashCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameItem)) {
            return false;
        }
        FrameItem frameItem = (FrameItem) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. The two
        // download states must be the identical instance.
        if (this.id == frameItem.id && Intrinsics.areEqual(this.image_thumbnail_url, frameItem.image_thumbnail_url) && Intrinsics.areEqual(this.name, frameItem.name) && Double.compare(this.parent_height, frameItem.parent_height) == 0 && Double.compare(this.parent_width, frameItem.parent_width) == 0 && Intrinsics.areEqual(this.zip_file_url, frameItem.zip_file_url) && this.stateDownload == frameItem.stateDownload) {
            return true;
        }
        return false;
    }

    public String toString() {
        return "FrameItem(id=" + this.id + ", image_thumbnail_url=" + this.image_thumbnail_url + ", name=" + this.name + ", parent_height=" + this.parent_height + ", parent_width=" + this.parent_width + ", zip_file_url=" + this.zip_file_url + ", stateDownload=" + this.stateDownload + ')';
    }
}
