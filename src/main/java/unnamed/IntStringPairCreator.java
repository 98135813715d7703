/*
 * Rebuilds an IntStringPair from a parcel in the safe-parcelable field format.
 * validateObjectHeader yields the end position, tagged fields are read until the parcel reaches
 * that position, and ensureAtEnd then checks that the object ended exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        int intValue = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id: 1 is the int, and 2 and 3 are the
            // two strings. Unknown ids are skipped so extra fields don't break reading. Fields
            // that are absent keep their defaults of 0 or null.
            switch (0xffff & header) {
                case 1:
                    intValue = SafeParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelHelper.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelHelper.createString(parcel, header);
                    break;
                default:
                    SafeParcelHelper.skipUnknownField(parcel, header);
            }
        }

        SafeParcelHelper.ensureAtEnd(parcel, end);
        return (new IntStringPair(intValue, firstString, secondString));
    }

    @Override
    public final Object[] newArray(int size) {
        return (new IntStringPair[size]);
    }
}
