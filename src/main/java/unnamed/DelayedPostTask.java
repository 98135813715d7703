/*
 * Schedules a subclass's work on the main thread by posting its DeferredRunnable to one Handler
 * that every instance shares and that is created on first use. Each postDelayed2 call first
 * cancels any pending post, so at most one post is queued per instance.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedPostTask {
    public static volatile Handler handler;
    public final Initializable2 owner;
    public final Runnable runnable;
    public volatile long scheduledTime;

    public DelayedPostTask(Initializable2 owner) {
        if (owner == null) {
            throw new NullPointerException("null reference");
        }
        this.owner = owner;
        this.runnable = new DeferredRunnable(this, owner);
    }

    public final void postDelayed2(long delay) {
        cancel();
        // A negative delay only cancels. scheduledTime records when the post was made, and cancel
        // resets it to 0.
        if (delay >= 0) {
            ((WallClock) this.owner.getClock()).getClass();
            this.scheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.runnable, delay)) {
                return;
            }
            this.owner.getLogger().warning.log("Failed to schedule delayed post. time", Long.valueOf(delay));
        }
    }

    public abstract void run();

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        Handler mainHandler;
        if (handler != null) {
            return handler;
        }
        // Double-checked locking on the volatile static field keeps concurrent first callers from
        // creating two handlers.
        synchronized (DelayedPostTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.owner.getContext().getMainLooper());
            }
            mainHandler = handler;
        }
        return mainHandler;
    }
}
