package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client side of a binder interface. Every request parcel starts with this descriptor.
 */
public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder obj, String descriptor) {
        this.binder = obj;
        this.descriptor = descriptor;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedDeclaration"})
    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The interface token is written first; the remote stub checks it before reading any
     * arguments.
     */
    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Send request to remote interface with result
     *
     * @param code ID of service method
     * @param data Request data
     * @return Parcel with server response
     */
    public final Parcel transactForReply(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // Rethrows an exception raised in the remote process.
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable t) {
            // Checked exceptions such as RemoteException leave unchecked, without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Send request to remote interface without result
     *
     * @param code ID of service method
     * @param data Request data
     */
    public final void transactOneway(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
