/*
 * Defines a result type with two stateless cases, Default and Empty, each exposing a shared
 * INSTANCE. Since equals is not overridden, comparisons are by identity, so callers should use
 * instanceof or the INSTANCE fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SealedResult {
    public SealedResult() {
    }

    public SealedResult(DefaultConstructorMarker marker) {
    }

    public static final class Default extends SealedResult {
        public static final Default INSTANCE = new Default();

        public Default() {
            super(null);
        }
    }

    public static final class Empty extends SealedResult {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }
}
