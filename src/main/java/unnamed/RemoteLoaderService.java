/*
 * Binder interface for checking, versioning, creating and loading remote modules; every call may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteLoaderService extends IInterface {
    int checkRemoteAvailable(m70 objectWrapper, String str, boolean z) throws RemoteException;

    int checkRemoteLocal(m70 objectWrapper, String str, boolean z) throws RemoteException;

    m70 createRemoteModule(m70 objectWrapper, String str, int i) throws RemoteException;

    int getRemoteVersion() throws RemoteException;

    m70 loadRemoteModule(m70 objectWrapper, String str, int i) throws RemoteException;
}
