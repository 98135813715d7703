/*
 * Runs a Callable as the body of a two-argument suspend block. a() makes a fresh instance bound to
 * a completion and stores the given value as scope. f() passes the resumed result through a12.d0
 * and returns callable.call(). y() does the same in one step for a receiver and completion.
 */
package unnamed;

import java.util.concurrent.Callable;

@t72(
	c = "androidx.room.CoroutinesRoom$Companion$execute$2",
	f = "CoroutinesRoom.kt",
	l = {},
	m = "invokeSuspend"
)
public final class CoroutinesRoomExecuteContinuation extends w72 implements r82 {
	public ac2 scope;
	public final Callable callable;

	@Override
	public final Object f(Object result) throws Exception {
	    a12.d0(result);
	    return this.callable.call();
	}

	@Override
	public final Object y(final Object receiver, final Object continuation) {
	    try {
		h72 completion = (h72) continuation;
		j92.f(completion, "completion");
		Callable callable = this.callable;
		completion.c();
		ac2 receiverScope = (ac2) receiver;
		a12.d0(t62.a);
		return callable.call();
	    } catch (Throwable thrown) {
		// Any Throwable leaves y as it was thrown, checked or not, so a checked exception from
		// callable.call() reaches the caller without a wrapper.
		throw sneakyThrow(thrown);
	    }
	}

	public CoroutinesRoomExecuteContinuation(Callable callable, h72 completion) {
	    super(2, completion);
	    this.callable = callable;
	}

	@Override
	public final h72<t62> a(Object value, h72<?> completion) {
	    j92.f(completion, "completion");
	    CoroutinesRoomExecuteContinuation continuation = new CoroutinesRoomExecuteContinuation(this.callable, completion);
	    continuation.scope = (ac2) value;
	    return (h72<t62>) (h72) continuation;
	}

	// rethrows checked exceptions from the callable without wrapping them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}

}
