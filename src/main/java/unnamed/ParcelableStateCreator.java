/*
 * Rebuilds a ParcelableState from a parcel written as a sequence of tagged fields. It reads fields
 * up to the end position given by the object header and skips any it does not know. Fields missing
 * from the parcel keep their defaults: a null binder, a false first flag, zero floats and a true
 * second flag.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = LatLngConverter.validateObjectHeader(parcel);
        IBinder binder = null;
        boolean secondFlag = true;
        float secondValue = 0.0f;
        float firstValue = 0.0f;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field; for example, header 0x00040004 masks to 4 and
            // is read as firstValue. Each reader still receives the full header.
            switch (65535 & header) {
                case 2:
                    binder = LatLngConverter.readIBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = LatLngConverter.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = LatLngConverter.readFloat(parcel, header);
                    break;
                case 5:
                    secondFlag = LatLngConverter.readBoolean(parcel, header);
                    break;
                case 6:
                    secondValue = LatLngConverter.readFloat(parcel, header);
                    break;
                default:
                    LatLngConverter.skipUnknownField(parcel, header);
                    break;
            }
        }
        LatLngConverter.ensureAtEnd(parcel, end);
        return new ParcelableState(binder, firstFlag, firstValue, secondFlag, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
