/*
 * Rebuilds a FavaDiagnosticsEntity from a safe-parcel encoded Parcel. The object header gives the
 * end position, then each field header is read in turn and dispatched on its id: ids 1 and 3 are
 * read as ints, id 2 as a string, and any other id is skipped.
 */
package diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import safeparcel.ParcelReader;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past this object; the loop stops there so it does not read
        // into whatever follows in the parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        int value1 = 0;
        String text = null;
        int value3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                value1 = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = ParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Any id other than 1, 2 or 3 goes to skipUnknownField so the loop can carry on
                // with the next header.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value3 = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults, 0 for the ints and null for the text;
        // the constructor takes the text first, then field 1, then field 3.
        return new FavaDiagnosticsEntity(text, value1, value3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}
