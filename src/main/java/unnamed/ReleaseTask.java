/*
 * Runnable that calls J() on owner.a and then passes callback to owner.a.y, in that order.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final sy0 owner;
    public final c31 callback;

    public ReleaseTask(sy0 owner, c31 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final void run() {
        this.owner.a.J();
        this.owner.a.y(this.callback);
    }
}
