/*
 * Rebuilds a Scope from a parcel. It reads headers until the position returned by t10.X and keeps
 * field 1 as versionCode and field 2 as scopeUri. newArray makes Scope arrays of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t10.X(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header select the field, and any other id is handed to
            // t10.V. A missing field keeps its default, so a parcel with only field 2 yields
            // versionCode 0.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = t10.R(parcel, header);
                    break;
                case 2:
                    scopeUri = t10.t(parcel, header);
                    break;
                default:
                    t10.V(parcel, header);
                    break;
            }
        }
        t10.y(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
