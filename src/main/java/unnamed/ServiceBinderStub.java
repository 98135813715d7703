/*
 * Binder base that registers itself as the local interface for a descriptor. Incoming calls have
 * the caller's token checked on ordinary codes, and higher codes are offered to Binder's default
 * handling. Whatever is left goes to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceBinderStub extends Binder implements IInterface {
    public ServiceBinderStub(String interfaceDescriptor) {
        // With this registration, queryLocalInterface returns this object in the same process.
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean unionCode = (code > 0x00ffffff);

        // Codes up to 0x00ffffff must carry this interface's token; higher ones go to the default Binder handling first.
        if (!unionCode) {
            // enforceInterface throws a SecurityException when the parcel's token does not match
            // the descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // super.onTransact runs only for high codes. If it returns false, those codes still reach
        // handleTransaction.
        boolean processed = unionCode && super.onTransact(code, data, reply, flags);
        return processed ? true : handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
