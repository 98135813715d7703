/*
 * Client side of a Binder interface. Each call writes the interface token, the request, the extras
 * and the callback binder into a pooled Parcel, sends it as a one-way transaction, and recycles
 * the Parcel in finally. H uses transaction code 19 and x uses code 14.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OwServiceProxy implements jo0, IInterface {

    public final IBinder remote;
    public final String descriptor;

    public OwServiceProxy(IBinder remote) {
        super();
        this.remote = remote;
        this.descriptor = "com.google.android.gms.wallet.internal.IOwService";
    }

    @Override
    public final void H(y51 request, Bundle extras, lo0 straightDown) throws RemoteException {
        Parcel data = Parcel.obtain();

        // The token and the order of the writes must match what the receiving side reads.
        data.writeInterfaceToken(this.descriptor);
        ao0.b(data, request);
        ao0.b(data, extras);
        data.writeStrongBinder((vn0) straightDown);

        try {
            // one-way call, no reply parcel
            this.remote.transact(19, data, (Parcel) null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void x(u51 request, Bundle extras, lo0 straightDown) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        ao0.b(data, request);
        ao0.b(data, extras);
        data.writeStrongBinder((vn0) straightDown);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the service
            // to handle the call.
            this.remote.transact(14, data, (Parcel) null, 1);
        } finally {
            data.recycle();
        }

    }

}
