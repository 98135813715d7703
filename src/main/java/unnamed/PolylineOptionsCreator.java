/*
 * Rebuilds a PolylineOptions2 from a parcel of tagged fields. readHeader gives the end position,
 * and the low 16 bits of each field header select which property to read, in any order. Unknown
 * ids are skipped. An absent field keeps its default: null for the point list, pattern and caps, 0
 * for width, colour, z-index and joint type, and false for the three flags. finish is called with
 * the end position once the loop stops.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions2> {
    @Override
    public final PolylineOptions2 createFromParcel(Parcel parcel) {
        int end = LatLngConverter.readHeader(parcel);
        ArrayList points = null;
        Cap startCap = null;
        Cap endCap = null;
        ArrayList pattern = null;
        float width = 0.0F;
        int color = 0;
        float zIndex = 0.0F;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        int jointType = 0;

        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // 65535 masks the field id out of the header. For example, a header whose low 16 bits
            // are 3 reads the width float. The full header is still passed to each helper.
            switch (65535 & fieldHeader) {
                case 2:
                    // Points and the pattern (id 12) are read as typed lists through the LatLng
                    // and PatternItem creators.
                    points = LatLngConverter.readTypedList(parcel, fieldHeader, LatLng.CREATOR);
                    break;
                case 3:
                    width = LatLngConverter.readFloat(parcel, fieldHeader);
                    break;
                case 4:
                    color = LatLngConverter.readInt(parcel, fieldHeader);
                    break;
                case 5:
                    zIndex = LatLngConverter.readFloat(parcel, fieldHeader);
                    break;
                case 6:
                    visible = LatLngConverter.readBoolean(parcel, fieldHeader);
                    break;
                case 7:
                    geodesic = LatLngConverter.readBoolean(parcel, fieldHeader);
                    break;
                case 8:
                    clickable = LatLngConverter.readBoolean(parcel, fieldHeader);
                    break;
                case 9:
                    startCap = LatLngConverter.readParcelable(parcel, fieldHeader, Cap.CREATOR);
                    break;
                case 10:
                    endCap = LatLngConverter.readParcelable(parcel, fieldHeader, Cap.CREATOR);
                    break;
                case 11:
                    jointType = LatLngConverter.readInt(parcel, fieldHeader);
                    break;
                case 12:
                    pattern = LatLngConverter.readTypedList(parcel, fieldHeader, PatternItem.CREATOR);
                    break;
                default:
                    // Skipping unknown ids keeps the position in step, so later known fields are
                    // still read correctly.
                    LatLngConverter.skipUnknownField(parcel, fieldHeader);
            }
        }

        LatLngConverter.finish(parcel, end);
        // The constructor order differs from the id order: the caps (ids 9 and 10) come after the
        // three flags and before the joint type (id 11).
        return new PolylineOptions2(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern);
    }

    @Override
    public final PolylineOptions2[] newArray(int size) {
        return new PolylineOptions2[size];
    }
}
