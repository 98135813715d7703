/*
 * Zero-argument function whose invoke returns a new BonusHistoryViewModel on each call; INSTANCE
 * is a shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateProvider extends Lambda implements Function0 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public Object invoke() {
        return new BonusHistoryViewModel();
    }

    public DefaultStateProvider() {
        // Arity 0, because invoke takes no arguments.
        super(0);
    }
}
