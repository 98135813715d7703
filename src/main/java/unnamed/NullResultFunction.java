/*
 * Kotlin one-argument function with two shared instances, ZERO and ONE. Both cast their argument
 * to Throwable and return null, so a non-Throwable argument fails with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultFunction extends Lambda implements Function1 {
    public static final NullResultFunction ZERO = new NullResultFunction(0);
    public static final NullResultFunction ONE = new NullResultFunction(1);
    public final int arity;

    @Override
    public final Object invoke(Object obj) {
        // Any arity other than 0 or 1 makes invoke throw a NullPointerException.
        switch (arity) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                return null;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                return null;
            }
            default: {
                throw null;
            }
        }
    }

    public NullResultFunction(int i) {
        super(1);
        this.arity = i;
    }
}
