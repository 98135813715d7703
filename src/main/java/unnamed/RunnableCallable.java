/*
 * Adapts a Runnable to Callable: call runs the task and returns null, and any exception thrown by
 * run reaches the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public class RunnableCallable implements Callable {

    public final Runnable task;

    public RunnableCallable(ln1 lock, Runnable task) {
        this.task = task;
    }

    @Override
    public Object call() {
        task.run();
        return null;
    }

}
