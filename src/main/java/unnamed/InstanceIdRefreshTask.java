/*
 * Runnable that, when run, calls n() on the held FirebaseInstanceId only if that instance's field
 * h returns true from a(). Otherwise it does nothing.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdRefreshTask implements Runnable {
    public final FirebaseInstanceId instanceId;

    public InstanceIdRefreshTask(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        if (firebaseInstanceId.h.a()) {
            firebaseInstanceId.n();
        }
    }
}
