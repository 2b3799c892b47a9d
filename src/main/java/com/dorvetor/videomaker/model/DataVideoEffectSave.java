/*
 * An immutable snapshot of one video edit: the source video, output and preview sizes, an effect
 * and a filter, optional music with two volume levels, stickers, and two optional lottie lists.
 * The snapshot can travel through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must keep exactly the same field order and the same null flags. The helper predicates derive
 * playback decisions from the stored values. The getters hand out the stored lists themselves, so
 * any change a caller makes also changes this object's equals and hashCode.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import effects.FilterType;
import effects.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class DataVideoEffectSave implements Parcelable {

    /**
     * The Parcelable contract looks up this public static CREATOR field to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<DataVideoEffectSave> CREATOR = new DataVideoEffectSave.Creator();

    private final VideoItem videoItem;
    private final int videoWidth;
    private final int videoHeight;
    private final int previewWidth;
    private final int previewHeight;
    private final ListItem typeEffect;
    private final FilterType typeFilter;
    /**
     * This field may be null; it is written behind a 0/1 presence flag.
     */
    private final MusicItem musicItem;
    /**
     * The value 1.0f counts as the unchanged video volume in isVolumeVideoChanged.
     */
    private final float volumeVideo;
    private final float volumeMusic;
    /**
     * This list is written as a count with no presence flag, and hashCode dereferences it, so it
     * must be non-null. After unparceling it is always non-null, possibly empty.
     */
    private final ArrayList<StickerInfo> stickerInfoList;
    /**
     * Both lottie lists may be null. A presence flag in the parcel keeps null apart from an empty
     * list.
     */
    private final ArrayList<AnimItem> listLottieAnim;
    private final ArrayList<Integer> listLottieTime;

    public final VideoItem getVideoItem() {
        return this.videoItem;
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final int getPreviewWidth() {
        return this.previewWidth;
    }

    public final int getPreviewHeight() {
        return this.previewHeight;
    }

    public final ListItem getTypeEffect() {
        return this.typeEffect;
    }

    public final FilterType getTypeFilter() {
        return this.typeFilter;
    }

    public final MusicItem getMusicItem() {
        return this.musicItem;
    }

    public final float getVolumeVideo() {
        return this.volumeVideo;
    }

    public final float getVolumeMusic() {
        return this.volumeMusic;
    }

    /**
     * The getter returns the same list the constructor received, not a copy.
     */
    public final ArrayList<StickerInfo> getStickerInfoList() {
        return this.stickerInfoList;
    }

    public final ArrayList<AnimItem> getListLottieAnim() {
        return this.listLottieAnim;
    }

    public final ArrayList<Integer> getListLottieTime() {
        return this.listLottieTime;
    }

    /**
     * The constructor stores every reference exactly as given, without copying or null checks.
     */
    public DataVideoEffectSave(VideoItem videoItem, int videoWidth, int videoHeight, int previewWidth, int previewHeight, ListItem typeEffect, FilterType typeFilter, MusicItem musicItem, float volumeVideo, float volumeMusic, ArrayList<StickerInfo> stickerInfoList, ArrayList<AnimItem> listLottieAnim, ArrayList<Integer> listLottieTime) {
        super();
        this.videoItem = videoItem;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.typeEffect = typeEffect;
        this.typeFilter = typeFilter;
        this.musicItem = musicItem;
        this.volumeVideo = volumeVideo;
        this.volumeMusic = volumeMusic;
        this.stickerInfoList = stickerInfoList;
        this.listLottieAnim = listLottieAnim;
        this.listLottieTime = listLottieTime;
    }

    public final boolean getHasMusicAudio() {
        // A music item with volumeMusic 0.0f gives false, so a muted track counts as having no
        // music audio.
        return this.getMusicItem() != null && this.getVolumeMusic() > 0.0f;
    }

    // True when no effect, filter, sticker or lottie animation is applied
    public final boolean isPlainVideo() {
        boolean defaultEffect;
        if (this.getTypeEffect() == ListItem.DEFAULT) {
            defaultEffect = true;
        } else {
            defaultEffect = false;
        }

        boolean noFilter;
        if (this.getTypeFilter() == FilterType.none) {
            noFilter = true;
        } else {
            noFilter = false;
        }

        boolean noStickers;
        // A null sticker list and an empty one both count as having no stickers.
        if (this.getStickerInfoList() == null || this.getStickerInfoList().isEmpty()) {
            noStickers = true;
        } else {
            noStickers = false;
        }

        boolean noLottie;
        // A non-empty lottie list breaks out of the block with false. A null or empty list falls
        // through to true.
        lottieCheck: {
            Collection lottieAnims = this.listLottieAnim;
            if (lottieAnims != null) {
                noLottie = lottieAnims.isEmpty();
                if (!noLottie) {
                    noLottie = false;
                    break lottieCheck;
                }
            }

            noLottie = true;
        }

        // listLottieTime is not consulted. All four conditions must hold, so a single sticker
        // makes the video non-plain.
        return defaultEffect && noFilter && noStickers && noLottie;
    }

    public final boolean isVolumeVideoChanged() {
        boolean unchanged;
        // This is an exact float comparison: 1.0f returns false, while 0.99f or 0.0f returns true.
        if (this.volumeVideo == 1.0f) {
            unchanged = true;
        } else {
            unchanged = false;
        }

        return unchanged ^ true;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with the multiplier 31. Nullable fields contribute 0, while videoItem,
        // typeEffect, typeFilter and stickerInfoList are dereferenced directly and must be
        // non-null.
        int result = this.videoItem.hashCode();
        result = result * 31 + this.videoWidth;
        result = result * 31 + this.videoHeight;
        result = result * 31 + this.previewWidth;
        result = result * 31 + this.previewHeight;
        result = result * 31 + this.typeEffect.hashCode();
        result = result * 31 + this.typeFilter.hashCode();
        result = result * 31 + (this.musicItem == null ? 0 : this.musicItem.hashCode());
        // floatToIntBits agrees with Float.compare in equals: NaN equals NaN, and 0.0f and -0.0f
        // differ.
        result = result * 31 + Float.floatToIntBits(this.volumeVideo);
        result = result * 31 + Float.floatToIntBits(this.volumeMusic);
        result = result * 31 + this.stickerInfoList.hashCode();
        result = result * 31 + (this.listLottieAnim == null ? 0 : this.listLottieAnim.hashCode());
        return result * 31 + (this.listLottieTime == null ? 0 : this.listLottieTime.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataVideoEffectSave)) {
            return false;
        }
        DataVideoEffectSave save = (DataVideoEffectSave) o;
        // Enum fields are compared by identity. Floats use Float.compare, so that equals stays
        // consistent with hashCode.
        return Objects.equals(this.videoItem, save.videoItem)
                && this.videoWidth == save.videoWidth
                && this.videoHeight == save.videoHeight
                && this.previewWidth == save.previewWidth
                && this.previewHeight == save.previewHeight
                && this.typeEffect == save.typeEffect
                && this.typeFilter == save.typeFilter
                && Objects.equals(this.musicItem, save.musicItem)
                && Float.compare(this.volumeVideo, save.volumeVideo) == 0
                && Float.compare(this.volumeMusic, save.volumeMusic) == 0
                && Objects.equals(this.stickerInfoList, save.stickerInfoList)
                && Objects.equals(this.listLottieAnim, save.listLottieAnim)
                && Objects.equals(this.listLottieTime, save.listLottieTime);
    }

    @Override
    public final String toString() {
        return "DataVideoEffectSave(videoItem=" + this.videoItem + ", videoWidth=" + this.videoWidth
                + ", videoHeight=" + this.videoHeight + ", previewWidth=" + this.previewWidth
                + ", previewHeight=" + this.previewHeight + ", typeEffect=" + this.typeEffect
                + ", typeFilter=" + this.typeFilter + ", musicItem=" + this.musicItem
                + ", volumeVideo=" + this.volumeVideo + ", volumeMusic=" + this.volumeMusic
                + ", stickerInfoList=" + this.stickerInfoList + ", listLottieAnim=" + this.listLottieAnim
                + ", listLottieTime=" + this.listLottieTime + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // videoItem is written inline with no presence flag, so it must be non-null.
        this.videoItem.writeToParcel(dest, flags);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.previewWidth);
        dest.writeInt(this.previewHeight);
        // Enums travel as their constant names. On reading, valueOf throws
        // IllegalArgumentException for any name the enum lacks.
        dest.writeString(this.typeEffect.name());
        dest.writeString(this.typeFilter.name());
        MusicItem musicItem = this.musicItem;
        // Flag 0 means null. Flag 1 is followed by the music item's own fields.
        if (musicItem == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            musicItem.writeToParcel(dest, flags);
        }

        dest.writeFloat(this.volumeVideo);
        dest.writeFloat(this.volumeMusic);
        ArrayList stickers = this.stickerInfoList;
        // The sticker count comes first, then each sticker, so the reader knows how many entries
        // to rebuild.
        dest.writeInt(stickers.size());
        Iterator iterator = stickers.iterator();

        while (iterator.hasNext()) {
            ((StickerInfo) iterator.next()).writeToParcel(dest, flags);
        }

        ArrayList list = this.listLottieAnim;
        // Each lottie list is written as a flag, a size, then its items. For example,
        // listLottieTime [300, 900] writes 1, 2, 300, 900, and a null list writes just 0.
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(list.size());
            iterator = list.iterator();

            while (iterator.hasNext()) {
                ((AnimItem) iterator.next()).writeToParcel(dest, flags);
            }
        }

        list = this.listLottieTime;
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(list.size());
            iterator = list.iterator();

            while (iterator.hasNext()) {
                // Each Integer is unboxed and written as a plain int.
                dest.writeInt(((Number) iterator.next()).intValue());
            }
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            // Reads must follow the write order exactly, because each read advances the parcel's
            // position.
            VideoItem videoItem = VideoItem.CREATOR.createFromParcel(parcel);
            int videoWidth = parcel.readInt();
            int videoHeight = parcel.readInt();
            int previewWidth = parcel.readInt();
            int previewHeight = parcel.readInt();
            ListItem typeEffect = ListItem.valueOf(parcel.readString());
            FilterType typeFilter = FilterType.valueOf(parcel.readString());
            MusicItem musicItem;
            if (parcel.readInt() == 0) {
                musicItem = null;
            } else {
                musicItem = MusicItem.CREATOR.createFromParcel(parcel);
            }

            float volumeVideo = parcel.readFloat();
            float volumeMusic = parcel.readFloat();
            int stickerCount = parcel.readInt();
            // The list is presized to the count just read.
            ArrayList stickerInfoListResult = new ArrayList(stickerCount);

            // A count of 0 yields an empty, non-null list.
            for (int i = 0; i != stickerCount; ++i) {
                stickerInfoListResult.add(StickerInfo.CREATOR.createFromParcel(parcel));
            }


            ArrayList listLottieAnim;
            // A 0 flag restores null, so a null list and an empty list survive the round trip as
            // different values.
            if (parcel.readInt() == 0) {
                listLottieAnim = null;
            } else {
                int animCount = parcel.readInt();
                Collection animItems = new ArrayList(animCount);
                int index = 0;

                for (int count = animCount; index != count; ++index) {
                    animItems.add(AnimItem.CREATOR.createFromParcel(parcel));
                }

                listLottieAnim = (ArrayList) animItems;
            }

            ArrayList listLottieTime;
            if (parcel.readInt() == 0) {
                listLottieTime = null;
            } else {
                int timeCount = parcel.readInt();
                Collection times = new ArrayList(timeCount);
                int index = 0;

                for (int count = timeCount; index != count; ++index) {
                    times.add(parcel.readInt());
                }

                listLottieTime = (ArrayList) times;
            }

            return new DataVideoEffectSave(videoItem, videoWidth, videoHeight, previewWidth, previewHeight, typeEffect, typeFilter, musicItem, volumeVideo, volumeMusic, stickerInfoListResult, listLottieAnim, listLottieTime);
        }


        /**
         * newArray returns an array of the requested size whose slots are all null.
         */
        public final Object[] newArray(int size) {
            return new DataVideoEffectSave[size];
        }
    }
}
