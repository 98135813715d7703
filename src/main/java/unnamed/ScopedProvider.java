/*
 * Wraps a k62 and keeps the first result its get returns, handing that same object back on every
 * later call from any thread.
 */
package unnamed;

public final class ScopedProvider implements k62 {
    /**
     * Marks that no result is stored yet; null cannot serve, since the wrapped provider may return
     * null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile k62 provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(k62 provider) {
        this.provider = provider;
    }

    public static Object checkCandidate(Object state, Object candidate) {
        // Example: if provider.get() recursively calls this get, which stores A, and then returns
        // B, the outer call throws; returning A again passes.
        if (state != UNINITIALIZED && state != candidate) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + state + " & " + candidate + ". This is likely due to a circular dependency.");
        }
        return candidate;
    }

    @Override
    public Object get() {
        Object t = this.instance;
        Object obj = UNINITIALIZED;
        // The volatile read skips the lock once a result is stored, and the second read under the
        // lock keeps two threads from both calling the provider.
        if (t == obj) {
            synchronized (this) {
                t = this.instance;
                if (t == obj) {
                    t = this.provider.get();
                    checkCandidate(this.instance, t);
                    this.instance = t;

                    // Release the provider's reference to the raw provider.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
