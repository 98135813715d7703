/*
 * RxJava Consumer that passes each value to a wrapped function and discards the function's result.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter2 implements Consumer {
    public final ValueFunction function;

    public ObserverAdapter2(ValueFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        // Throws a NullPointerException if the function returned null.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
