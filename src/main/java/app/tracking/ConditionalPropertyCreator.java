/*
 * Rebuilds a zzae from a Parcel laid out as tagged fields. createFromParcel reads a header giving
 * the end offset, then loops over field headers, using each header's low 16 bits as the field id
 * and handing the whole header to the matching ParcelReader method. Ids 2 to 12 fill eleven
 * locals, and any other id, including 1, is skipped. After checking that reading stopped exactly
 * at the end offset, it passes all eleven values to the zzae constructor. A field missing from the
 * parcel keeps its default of null, 0 or false. newArray supplies typed zzae arrays.
 */
package app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;

import safeparcel.ParcelReader;

public final class ConditionalPropertyCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The offset returned here bounds the loop below, so fields are read only up to it.
        int end = ParcelReader.readHeader(parcel);
        String firstText = null;
        String secondText = null;
        zzno attribute = null;
        long firstLong = 0;
        boolean flag = false;
        String thirdText = null;
        zzbd firstEvent = null;
        long secondLong = 0;
        zzbd secondEvent = null;
        long thirdLong = 0;
        zzbd thirdEvent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits as the field id; for example, a header
            // whose low half is 5 selects the first long. The full int is still passed on to each
            // reader.
            switch ((char) readInt) {
                case 2:
                    firstText = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    secondText = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    attribute = ParcelReader.readParcelable(parcel, readInt, zzno.CREATOR);
                    break;
                case 5:
                    firstLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    flag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    thirdText = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    firstEvent = ParcelReader.readParcelable(parcel, readInt, zzbd.CREATOR);
                    break;
                case 9:
                    secondLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 10:
                    secondEvent = ParcelReader.readParcelable(parcel, readInt, zzbd.CREATOR);
                    break;
                case 11:
                    thirdLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    thirdEvent = ParcelReader.readParcelable(parcel, readInt, zzbd.CREATOR);
                    break;
                default:
                    // Ids this creator does not know are skipped rather than treated as errors, so
                    // parsing continues with the next field.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop so that a read which overran the end offset is caught before the
        // object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the zzae constructor; it follows field ids 2 through 12 in
        // order.
        return new zzae(firstText, secondText, attribute, firstLong, flag, thirdText, firstEvent, secondLong, secondEvent, thirdLong, thirdEvent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzae[i];
    }
}
