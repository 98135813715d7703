/*
 * Runs a handler at most once: E and l both pass the throwable to handler.E, guarded by a
 * compare-and-set of _invoked from 0 to 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnCancel extends gd2<fd2> {
    /**
     * Looks the field up by the name "_invoked", which must stay a volatile int, or class
     * initialization fails.
     */
    public static final AtomicIntegerFieldUpdater _invoked$FU = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");

    public final n82<Throwable, t62> handler;
    private volatile int _invoked = 0;

    public InvokeOnCancel(fd2 job, n82<? super Throwable, t62> handler) {
        super(job);
        this.handler = (n82<Throwable, t62>) handler;
    }

    @Override
    public Object E(Object obj) {
        // E casts its argument to Throwable; any other type throws ClassCastException.
        l((Throwable) obj);
        return t62.a;
    }

    @Override
    public void l(Throwable th) {
        // The handler runs at most once
        if (_invoked$FU.compareAndSet(this, 0, 1)) {
            this.handler.E(th);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newStringBuilder("InvokeOnCancelling[");
        builder.append(InvokeOnCancel.class.getSimpleName());
        builder.append('@');
        builder.append(CoroutineUtils.A(this));
        builder.append(']');
        return builder.toString();
    }
}
