/*
 * A Runnable that locks owner.b and then, when owner.c is not null, passes outcome.h() to its c()
 * method. Code that locks owner.b cannot swap owner.c during that call.
 */
package unnamed;

public final class ResultNotifier implements Runnable {
    public final e51 owner;
    public final q41 outcome;

    public ResultNotifier(e51 owner, q41 outcome) {
        this.owner = owner;
        this.outcome = outcome;
    }

    @Override
    public final void run() {
        synchronized(owner.b) {
            n41 listener = owner.c;
            if (listener != null) {
                listener.c(outcome.h());
            }
        }
    }
}
