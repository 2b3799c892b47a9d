/*
 * A frame category with fixed identifying values, a mutable download state and a mutable list of
 * frame items. The single constructor fills every fixed field with offline defaults. Callers then
 * update stateDownload and listFrameItem through the setters. equals and hashCode cover both the
 * fixed and the mutable fields.
 */
package com.dorvetor.videomaker.model;

import download.DownloadState;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameCategory {

    private final String id;
    private final String logo_thumbnail_url;
    private final String logo_url;
    private final String name;
    private final int priority;
    private final Object zip_file_url;
    /**
     * stateDownload and listFrameItem are included in equals and hashCode. Changing either while
     * the category sits in a hashed collection leaves it filed under its old hash.
     */
    private DownloadState stateDownload;
    private ArrayList<FrameItem> listFrameItem;

    /**
     * Only the download state and the frame list come from the caller. The id and name become
     * "Offline", the thumbnail points at a bundled asset, the URLs are empty strings, and the
     * priority is 0.
     */
    public FrameCategory(DownloadState stateDownload, ArrayList listFrameItem) {
        super();
        this.id = "Offline";
        this.logo_thumbnail_url = "file:///android_asset/frame_thumb/ic_frame_default.png";
        this.logo_url = "";
        this.name = "Offline";
        this.priority = 0;
        this.zip_file_url = "";
        this.stateDownload = stateDownload;
        this.listFrameItem = listFrameItem;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final void setStateDownload(DownloadState stateDownload) {
        this.stateDownload = stateDownload;
    }

    public final ArrayList<FrameItem> getListFrameItem() {
        return this.listFrameItem;
    }

    public final void setListFrameItem(ArrayList<FrameItem> listFrameItem) {
        this.listFrameItem = listFrameItem;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.logo_thumbnail_url.hashCode();
        result = result * 31 + this.logo_url.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.priority;
        result = result * 31 + this.zip_file_url.hashCode();
        // stateDownload and listFrameItem are dereferenced here, so both must be non-null before
        // hashing.
        result = result * 31 + this.stateDownload.hashCode();
        return result * 31 + this.listFrameItem.hashCode();
    }

    @Override
    public final String toString() {
        return "FrameCategory(id=" + this.id + ", logo_thumbnail_url=" + this.logo_thumbnail_url
                + ", logo_url=" + this.logo_url + ", name=" + this.name + ", priority=" + this.priority
                + ", zip_file_url=" + this.zip_file_url + ", stateDownload=" + this.stateDownload
                + ", listFrameItem=" + this.listFrameItem + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameCategory)) {
            return false;
        }
        FrameCategory category = (FrameCategory) o;
        // stateDownload is an enum and is compared by identity. The other fields use null-safe
        // equals.
        return Objects.equals(this.id, category.id)
                && Objects.equals(this.logo_thumbnail_url, category.logo_thumbnail_url)
                && Objects.equals(this.logo_url, category.logo_url)
                && Objects.equals(this.name, category.name)
                && this.priority == category.priority
                && Objects.equals(this.zip_file_url, category.zip_file_url)
                && this.stateDownload == category.stateDownload
                && Objects.equals(this.listFrameItem, category.listFrameItem);
    }
}
