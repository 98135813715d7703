/*
 * Memoizes the first value from a wrapped Provider3 using double-checked locking. The volatile
 * instance field is read without a lock, and get() locks and calls the provider only while that
 * field still holds the UNINITIALIZED sentinel. After storing the value it drops the provider
 * reference. lazy() returns a provider that already implements Provider2 as is, and wraps any
 * other in a DoubleCheck.
 */
package unnamed;

import java.util.Objects;

public final class DoubleCheck<T> implements Provider3<T>, Provider2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider3<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider3<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    Object obj = this.instance;
                    // A recursive get() on the same thread re-enters the lock and may store a
                    // value first. If the outer call then gets a different object it throws, while
                    // an identical result is accepted.
                    if (!(obj == UNINITIALIZED || obj == result)) {
                        String valueOf = String.valueOf(obj);
                        String valueOf2 = String.valueOf(result);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 118 + valueOf2.length());
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(valueOf);
                        sb.append(" & ");
                        sb.append(valueOf2);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = result;
                    // Clearing the provider lets it be collected; later calls never reach it
                    // because instance no longer holds the sentinel.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }

    public static <P extends Provider3<T>, T> Provider2<T> lazy(P p) {
        if (p instanceof Provider2) {
            return (Provider2) p;
        }
        return new DoubleCheck((Provider3) Objects.requireNonNull(p));
    }
}
