/*
 * Base for an operation that a subclass runs against an API client and reports through a task
 * completion source, keeping a listener holder for subclasses.
 */
package unnamed;

import android.os.RemoteException;

public abstract class ListenerTask <A extends Api.AnyClient, L> {

    public final ListenerHolder<L> callbackHolder;

    public ListenerTask(ListenerHolder<L> holder) {
        this.callbackHolder = holder;
    }

    public abstract void execute(A client, TaskCompletionSource<Void> source)
            throws RemoteException;
}
