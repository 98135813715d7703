/*
 * Parcelable creator that rebuilds a StatusData from a parcel. It reads a length header, then
 * loops over tagged fields until the recorded end. Field id 2 is the int type, 3 a binder and 4 a
 * Float. Unknown ids are skipped, and absent fields keep the defaults 0 and null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = LatLngConverter.readHeader(parcel);
        StatusHolder statusHolder = null;
        int type = 0;
        IBinder binder = null;
        Float floatValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id; the whole header is passed to the
            // reader helpers.
            switch (0xFFFF & header) {
                case 2: {
                    type = LatLngConverter.readInt(parcel, header);
                    break;
                }
                case 3: {
                    binder = LatLngConverter.readBinder(parcel, header);
                    break;
                }
                case 4: {
                    floatValue = LatLngConverter.readFloat(parcel, header);
                    break;
                }
                default: {
                    LatLngConverter.skipUnknownField(parcel, header);
                }
            }
        }
        LatLngConverter.finishHeader(parcel, end);
        // A binder is wrapped into a StatusHolder only when one was read; otherwise the holder
        // stays null.
        if (binder != null) {
            m70 wrapper = m70.a.m(binder);
            statusHolder = new StatusHolder(wrapper);
        }
        return new StatusData(type, statusHolder, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusData[size];
    }
}
