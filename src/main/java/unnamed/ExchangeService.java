/*
 * Binder interface with two remote calls. Each takes a wrapped object, tag, style and app auth,
 * returns a wrapped object and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ExchangeService extends IInterface {
    ObjectWrapper exchangeRequest(ObjectWrapper obj, String tag, int style, ObjectWrapper appAuth) throws RemoteException;

    ObjectWrapper exchangeResponse(ObjectWrapper obj, String tag, int style, ObjectWrapper appAuth) throws RemoteException;
}
