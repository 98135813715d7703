/*
 * Rebuilds MarkerOptionsData from a parcel in the safe-parcel layout: a header giving the object's
 * end, then tagged fields in any order. Each tag is sent by its field id to a typed reader, and
 * unknown ids are skipped. Fields that never appear keep the defaults set before the loop.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * {@link Parcelable.Creator} for {@link MarkerOptionsData}.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // Returns the position where this object's data ends; the loop reads fields until it reaches
    // that position.
    final int end = SafeParcelHelper.validateObjectHeader(parcel);
    LatLng latLng = null;
    String user = null;
    String title = null;
    IBinder binder = null;
    float latitude = 0.0f;
    float longitude = 0.0f;
    boolean equals = false;
    boolean visible = false;
    boolean flat = false;
    float timestamp = 0.0f;
    // Defaults for absent fields: field 12 starts at 0.5 and field 14 at 1.0, while the other
    // numbers start at 0, the flags at false and the objects at null.
    float float1 = 0.5f;
    float float2 = 0.0f;
    float float3 = 1.0f;
    float float4 = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, which select the case; each reader
      // still receives the whole header.
      switch ((char)header) {
        case 2: {
          latLng = SafeParcelHelper.createParcelable(parcel, header, LatLng.CREATOR);
          continue;
        }
        case 3: {
          user = SafeParcelHelper.createString(parcel, header);
          continue;
        }
        case 4: {
          title = SafeParcelHelper.createString(parcel, header);
          continue;
        }
        case 5: {
          binder = SafeParcelHelper.readIBinder(parcel, header);
          continue;
        }
        case 6: {
          latitude = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 7: {
          longitude = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 8: {
          equals = SafeParcelHelper.readBoolean(parcel, header);
          continue;
        }
        case 9: {
          visible = SafeParcelHelper.readBoolean(parcel, header);
          continue;
        }
        case 10: {
          flat = SafeParcelHelper.readBoolean(parcel, header);
          continue;
        }
        case 11: {
          timestamp = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 12: {
          float1 = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 13: {
          float2 = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 14: {
          float3 = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        case 15: {
          float4 = SafeParcelHelper.readFloat(parcel, header);
          continue;
        }
        default: {
          // Skipping unknown ids lets a parcel that carries extra fields still be read.
          SafeParcelHelper.skipUnknownField(parcel, header);
          continue;
        }
      }
    }
    // Checks that reading stopped exactly at end before the result is built.
    SafeParcelHelper.ensureAtEnd(parcel, end);
    return new MarkerOptionsData(latLng, user, title, binder, latitude, longitude, equals, visible, flat, timestamp, float1, float2, float3, float4);
  }
  
  @Override
  public final Object[] newArray(final int n) {
    return new MarkerOptionsData[n];
  }
}
