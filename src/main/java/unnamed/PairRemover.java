/*
 * Continuation that, when applied to a task, removes its key from the requests' inFlight
 * collection while holding the PendingRequests monitor. It then returns the same task unchanged.
 */
package unnamed;

import android.util.Pair;

public final class PairRemover implements Continuation2 {
    public final PendingRequests requests;
    public final Pair key;

    public PairRemover(PendingRequests requests, Pair key) {
        this.requests = requests;
        this.key = key;
    }

    @Override
    public final Object apply(q41 task) {
        PendingRequests requests = this.requests;
        Pair key = this.key;
        synchronized (requests) {
            requests.inFlight.remove(key);
        }
        return task;
    }
}
