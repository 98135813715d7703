/*
 * Holds a remote service connection and returns its service cast to IOrderService; the cast fails
 * if another interface is bound.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public final class ServiceHolder {
    public final RemoteServiceClient connection;

    public ServiceHolder(RemoteServiceClient connection2) {
        this.connection = connection2;
    }

    public final IInterface getService() throws DeadObjectException {
        return (IOrderService) this.connection.getService();
    }
}
