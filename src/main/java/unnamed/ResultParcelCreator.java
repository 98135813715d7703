/*
 * Rebuilds a ResultParcel from a parcel written as a header-prefixed object. validateObjectHeader
 * returns the end position, and the loop reads one field header at a time until it reaches that
 * position, branching on the field id. Ids 1 to 5 fill version, binder, the nested l10 value and
 * two booleans; any other id is skipped. Fields that were never written keep 0, null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        int version = 0;
        l10 innerParcelable = null;
        boolean field4 = false;
        boolean field5 = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 3: {
                    innerParcelable = SafeParcelReader.createParcelable(parcel, header, l10.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
            }
            // Reached only for ids outside 1 to 5, since each case continues the loop.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(version, binder, innerParcelable, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots start null, as in any new Java object array.
        return new ResultParcel[size];
    }
}
