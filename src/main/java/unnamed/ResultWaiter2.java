/*
 * Runnable that, while holding result's monitor, stores settings.m(identity.c, at0.O) into result
 * and then notifies one thread waiting on it. The notify sits in finally, so a waiter still wakes
 * if the lookup throws, with result left unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter2 implements Runnable {
    public final sz0 owner;
    public final AtomicReference result;

    public ResultWaiter2(sz0 owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        synchronized (this.result) {
            try {
                n31 settings = this.owner.a.g;
                fx0 identity = this.owner.p();
                identity.u();
                this.result.set(settings.m(identity.c, at0.O));
            } finally {
                this.result.notify();
            }
        }
    }
}
