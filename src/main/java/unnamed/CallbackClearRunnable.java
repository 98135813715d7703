/*
 * Calls d() on the owner's field c, if set, while holding the owner's lock object b.
 */
package unnamed;

public final class CallbackClearRunnable implements Runnable {
    public final a51 owner;

    public CallbackClearRunnable(a51 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (this.owner.b) {
            if (this.owner.c != null) {
                this.owner.c.d();
            }
        }
    }
}
