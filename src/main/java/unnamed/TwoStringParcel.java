/*
 * A Parcelable holding two strings, created through the o61 creator. writeToParcel writes them as
 * fields 2 and 3 between t10.q0 and t10.V0, and it passes the value returned by q0 on to V0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcel extends c50 {
    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new o61();

    public String firstValue;
    public String secondValue;

    public TwoStringParcel(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int q0 = t10.q0(parcel, 20293);
		t10.f0(parcel, (int)2, this.firstValue, false);
		t10.f0(parcel, (int)3, this.secondValue, false);
		t10.V0(parcel, q0);
	}
}
