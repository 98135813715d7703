/*
 * Zero-argument Kotlin function that returns Unit and does nothing else. There are two shared
 * instances, with kinds 0 and 1; both kinds return Unit.INSTANCE, so they behave the same and
 * differ only in identity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {

    public static final UnitLambda NOOP_FIRST = new UnitLambda(0);
    public static final UnitLambda NOOP_SECOND = new UnitLambda(1);

    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw (RuntimeException) null;
        }
    }

    public UnitLambda(int kind) {
        super(0);
        this.kind = kind;
    }
}
