/*
 * Rebuilds a BundleWrapper from a parcel made of a header and tagged fields. It reads fields until
 * the data position reaches the value readHeader returned. Field id 2 is read as the bundle and
 * every other id is skipped. If field 2 is absent, the wrapper holds null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator<BundleWrapper> {
    @Override
    public final BundleWrapper createFromParcel(Parcel parcel) {
        int header = LatLngConverter.readHeader(parcel);
        Bundle bundle = null;

        while (parcel.dataPosition() < header) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits of each field header carry the field id. The full header goes to the
            // read or skip helper.
            switch (fieldHeader & '\uffff') {
                case 2:
                    bundle = LatLngConverter.readBundle(parcel, fieldHeader);
                    break;
                default:
                    LatLngConverter.skipUnknownField(parcel, fieldHeader);
            }
        }

        LatLngConverter.finish(parcel, header);
        return new BundleWrapper(bundle);
    }

    @Override
    public final BundleWrapper[] newArray(int size) {
        return new BundleWrapper[size];
    }
}
