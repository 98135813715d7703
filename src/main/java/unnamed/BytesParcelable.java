/*
 * Parcelable holding a version code, flags and a byte payload. writeToParcel opens an object
 * header, writes the version as field 2, the flags as field 3 and the payload as field 4, then
 * closes the header. CREATOR is the matching reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new BytesParcelableCreator();

    public final int versionCode;

    public final int flags;
    public final byte[] payload;

    public BytesParcelable(int versionCode, int flags, byte[] payload) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader after every field is
        // written.
        int start = LatLngConverter.beginObjectHeader(parcel, 20293);
        int version = this.versionCode;
        // Field id 2 with size 4, the byte width of the int written next.
        LatLngConverter.writeHeader(parcel, 2, 4);
        parcel.writeInt(version);
        int flagValue = this.flags;
        LatLngConverter.writeHeader(parcel, 3, 4);
        parcel.writeInt(flagValue);
        byte[] bytes = this.payload;
        LatLngConverter.writeByteArray(parcel, 4, bytes, false);
        LatLngConverter.finishObjectHeader(parcel, start);
    }
}
