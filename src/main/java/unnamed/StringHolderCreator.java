/*
 * Reads a StringHolder from a parcel laid out as a header followed by fields. The low 16 bits of
 * each field header give its id, and field 2 carries the string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A parcel without field 2 yields a StringHolder holding null.
        String str = null;
        int end = LatLngConverter.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Fields other than id 2 are skipped using their header, so unknown fields are
            // tolerated.
            if ((65535 & header) != 2) {
                LatLngConverter.skipField(parcel, header);
            } else {
                str = LatLngConverter.readString(parcel, header);
            }
        }
        LatLngConverter.checkEnd(parcel, end);
        return new StringHolder(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringHolder[size];
    }
}
