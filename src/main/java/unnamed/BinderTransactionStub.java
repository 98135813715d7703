/*
 * A binder stub whose transaction handler j always throws NoSuchMethodError; the constructor
 * passes null to t90.
 */
package unnamed;

import android.os.Parcel;

public class BinderTransactionStub extends t90 implements mp0 {
    public static final int defaultFlags = 0;

    @Override
    public final boolean j(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }

    protected BinderTransactionStub() {
        super(null);
    }
}
