/*
 * Parcelable model of one animation entry: a name, a selection flag, an asset flag and a download
 * state. It offers several constructors, and the shorter ones funnel through a bitmask form that
 * fills in defaults before reaching the full constructor. openFileStream treats the name as a file
 * name inside an EffectAnim directory under the app's files directory and returns a buffered
 * stream over that file. The parcel stores the name, the two flags as ints and the state as its
 * enum name, and Creator reads them back in that same order.
 */
package com.dorvetor.videomaker.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvetor.videomaker.app.MyApp;

import download.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import app.video.render.PathUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AnimItem implements Parcelable {
    private String name;
    private boolean isSelected;
    private boolean isAssets;
    private DownloadState stateDownload;

    public AnimItem(String name, boolean isSelected, boolean isAssets, DownloadState stateDownload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(stateDownload, "stateDownload");
        this.name = name;
        this.isSelected = isSelected;
        this.isAssets = isAssets;
        this.stateDownload = stateDownload;
    }

    /** The Kotlin default-argument form AnimItem(name): not selected, not an asset, not downloaded. */
    public AnimItem(String name) {
        this(name, false, false, DownloadState.NOT_DOWNLOAD);
    }

    /** Not selected, with the given name, asset flag and state: the form Kotlin callers write. */
    public AnimItem(String name, boolean isAssets, DownloadState stateDownload) {
        // A mask of 0 keeps every argument as given; only selection is forced to false.
        this(name, isAssets, stateDownload, 0);
    }

    // default value
    public AnimItem(String name, boolean isAssets, DownloadState stateDownload, int i) {
        // Each mask bit replaces one argument with a default: bit 1 gives name "", bit 4 gives
        // isAssets false, and bit 8 gives NOT_DOWNLOAD. Selection is always false. For example,
        // the mask 15 used by the no-argument constructor yields "", false, false and
        // NOT_DOWNLOAD, so the null arguments passed there are never used.
        this((i & 1) != 0 ? "" : name, false, (i & 4) != 0 ? false : isAssets, (i & 8) != 0 ? DownloadState.NOT_DOWNLOAD : stateDownload);
    }

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean z) {
        isSelected = z;
    }

    public final boolean isAssets() {
        return isAssets;
    }

    public final DownloadState getStateDownload() {
        return stateDownload;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        stateDownload = downloadState;
    }

    public final boolean isNotDownloaded() {
        // Unlike isDownloaded, this ignores isAssets. An asset item in DOWNLOADED state therefore
        // returns false here and also false from isDownloaded.
        return stateDownload != DownloadState.DOWNLOADED;
    }

    public final boolean isDownloaded() {
        return !isAssets && stateDownload == DownloadState.DOWNLOADED;
    }


    public final BufferedInputStream openFileStream() {
        try {
            Context ctx = MyApp.context;
            // The directory is created on first use if it does not exist yet.
            String realDir = PathUtils.join(MyApp.Companion.getContext().getFilesDir(), "/EffectAnim");
            File dir = new File(realDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            realDir = dir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(realDir, "getAbsolutePath(...)");
            // The item's name is resolved as a file inside that directory. A missing file makes
            // FileInputStream throw FileNotFoundException, which the catch block rethrows
            // unchecked.
            String localPath = new File(realDir, getName()).getAbsolutePath();
            FileInputStream fileInputStream = new FileInputStream(localPath);
            // The stream uses a 1024-byte buffer. It is returned open, so the caller owns it and
            // must close it.
            return new BufferedInputStream(fileInputStream, 1024);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimItem)) {
            return false;
        }
        AnimItem animItem = (AnimItem) obj;
        if (!Intrinsics.areEqual(name, animItem.name)) {
            return false;
        }
        if (isSelected != animItem.isSelected) {
            return false;
        }
        if (isAssets != animItem.isAssets) {
            return false;
        }
        return stateDownload == animItem.stateDownload;
    }

    public int hashCode() {
        int result = name.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (isSelected ? 1231 : 1237);
        result = 31 * result + (isAssets ? 1231 : 1237);
        result = 31 * result + stateDownload.hashCode();
        return result;
    }

    public String toString() {
        // Only the name and whether the state equals DOWNLOADED are shown. The flags are left out.
        return "AnimItem{" +
                "name='" + getName() + '\'' +
                ", isDownloaded=" + (getStateDownload() == DownloadState.DOWNLOADED) +
                '}';
    }

    // Parcelable implementation
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order must match the read order in createFromParcel.
        dest.writeString(name);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(isAssets ? 1 : 0);
        // The state is stored by its enum name and restored with valueOf, so renaming a
        // DownloadState constant breaks parcels written before the rename.
        dest.writeString(stateDownload.name());
    }

    public static final Parcelable.Creator<AnimItem> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<AnimItem> {
        public AnimItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            boolean isSelected = parcel.readInt() != 0;
            boolean isAssets = parcel.readInt() != 0;
            String stateStr = parcel.readString();
            DownloadState stateDownload = DownloadState.valueOf(stateStr);
            return new AnimItem(name, isSelected, isAssets, stateDownload);
        }

        public AnimItem[] newArray(int size) {
            return new AnimItem[size];
        }
    }


    // default value
    public AnimItem() {
        // 15 sets all four mask bits, so every field takes its default.
        this(null, false, null, 15);
    }
}
