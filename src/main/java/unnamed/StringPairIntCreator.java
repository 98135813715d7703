/*
 * Reads a StringPairInt from a Parcel laid out as a header followed by tagged fields, assigning
 * each field by its id and skipping unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = LatLngConverter.validateHeader(parcel);
        String first = null;
        String second = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each tag give the field id, and the full tag is still passed to
            // the reader. Id 2 fills first, 3 fills second and 4 fills number; a field that never
            // appears stays null or 0.
            int fieldId = 65535 & readInt;
            if (fieldId == 2) {
                first = LatLngConverter.readString(parcel, readInt);
            } else if (fieldId == 3) {
                second = LatLngConverter.readString(parcel, readInt);
            } else if (fieldId != 4) {
                LatLngConverter.skipField(parcel, readInt);
            } else {
                number = LatLngConverter.readInt(parcel, readInt);
            }
        }
        LatLngConverter.ensureAtEnd(parcel, end);
        return new StringPairInt(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPairInt[i];
    }
}
