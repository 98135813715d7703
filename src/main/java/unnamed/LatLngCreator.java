/*
 * Rebuilds a Google Maps LatLng from a Parcel: t10.X gives an end position, each header's field id
 * sends its value to latitude or longitude, and a coordinate that never appears stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
   @Override public final Object createFromParcel(Parcel parcel) {
      int validateObjectHeader = t10.X(parcel);
      double latitude = 0;
      double longitude = 0;
      // Loops until the parcel position reaches the end position from t10.X; each pass reads one
      // header int and hands it to exactly one t10 call.
      while (parcel.dataPosition() < validateObjectHeader) {
         int readHeader = parcel.readInt();
         // the low 16 bits of the header hold the field id
         int fieldId = 65535 & readHeader;
         // Id 2 fills latitude and id 3 fills longitude; any other id goes to t10.V with its
         // header. If an id repeats, the later value wins.
         if (fieldId != 2) {
            if (fieldId != 3) {
               t10.V(parcel, readHeader);
            } else {
               longitude = t10.N(parcel, readHeader);
            }
         } else {
            latitude = t10.N(parcel, readHeader);
         }
      }
      t10.y(parcel, validateObjectHeader);
      return new LatLng(latitude, longitude);
   }

   /**
    * Makes a typed LatLng array of the requested length with every slot null.
    */
   @Override public final Object[] newArray(int i) {
      return new LatLng[i];
   }
}
