/*
 * Adapts a Callable to k41: a() ignores its task argument and returns the callable's result; the
 * owner is unused.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements k41 {
    public final Callable callable;

    public CallableTask(ln1 owner, Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object a(q41 task) throws Exception {
        return this.callable.call();
    }
}
