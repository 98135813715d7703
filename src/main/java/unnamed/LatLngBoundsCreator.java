/*
 * Rebuilds a LatLngBounds from a parcel written as a header-prefixed sequence of tagged fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng southwest = null;
        // validateHeader yields the position where this object's data ends, and the loop reads
        // fields until it gets there.
        int end = LatLngConverter.validateHeader(parcel);
        LatLng northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of each header: id 2 is the southwest corner, id 3
            // the northeast, others are skipped, and a corner that never appears stays null.
            switch (65535 & header) {
                case 2:
                    southwest = LatLngConverter.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    northeast = LatLngConverter.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                default:
                    LatLngConverter.skipField(parcel, header);
                    break;
            }
        }
        LatLngConverter.ensureAtEnd(parcel, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
