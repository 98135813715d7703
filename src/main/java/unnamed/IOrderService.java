/*
 * Binder interface for the order service: debug mode, listener registration and removal, and
 * event-start notification, each able to throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOrderService extends IInterface {
    void setDebugMode(boolean debugMode) throws RemoteException;

    void registerListener(EventParams params, EventListener listener, String id) throws RemoteException;

    void unregisterCallback(EventCallback callback) throws RemoteException;

    void onEventStarted(EventStartListener orderListener) throws RemoteException;
}
