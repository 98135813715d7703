/*
 * Singleton coroutine context with no elements, acting as the neutral value for context
 * operations.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.e(operation, "operation");
        return r;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.e(key, "key");
        return null;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Removing a key from an empty context leaves this same instance.
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.e(key, "key");
        return this;
    }

    /**
     * Adding a context to the empty one yields that context itself, e.g.
     * EmptyContext.INSTANCE.plus(c) returns c.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.e(context, "context");
        return context;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
