/*
 * A parcelable pair of start and end times with value equality. writeToParcel writes startTime
 * then endTime as longs, and Creator reads them back in the same order.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataVideoTrim implements Parcelable {

    public static final Parcelable.Creator<DataVideoTrim> CREATOR = new DataVideoTrim.Creator();

    private final long startTime;
    private final long endTime;

    /**
     * The no-argument constructor gives a trim of 0 to 0.
     */
    public DataVideoTrim() {
        this(0L, 0L);
    }

    @Override
    public final String toString() {
        return "DataVideoTrim(startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }

    public DataVideoTrim(long startTime, long endTime) {
        super();
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataVideoTrim)) {
            return false;
        }
        DataVideoTrim trim = (DataVideoTrim) o;
        if (this.startTime != trim.startTime) {
            return false;
        }
        return this.endTime == trim.endTime;
    }

    @Override
    public final int hashCode() {
        long startTime = this.startTime;
        long endTime = this.endTime;
        // This mirrors Long.hashCode for each field. For example, startTime 5 and endTime 10 give
        // 5*31+10 = 165.
        return (int) (startTime ^ startTime >>> 32) * 31 + (int) (endTime ^ endTime >>> 32);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public static final class Creator implements android.os.Parcelable.Creator {


        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readLong fills startTime,
            // matching the write order.
            return new DataVideoTrim(parcel.readLong(), parcel.readLong());
        }


        public final Object[] newArray(int size) {
            return new DataVideoTrim[size];

        }
    }
}
