/*
 * Parcelable result that carries one Status and writes it as field 1 inside a safe-parcel object
 * header; CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends SafeParcelableBase implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    public final Status status;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // 20293 is the object header id of the safe-parcel format
        int a = LatLngConverter.beginObjectHeader(dest, 20293);
        LatLngConverter.writeParcelable(dest, 1, this.status, flags, false);
        // The position returned by beginObjectHeader must be passed here so the header's length
        // can be filled in.
        LatLngConverter.finishObjectHeader(dest, a);
    }

    public StatusResult(Status status2) {
        this.status = status2;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
