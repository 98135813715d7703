package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The function an ObserverAdapter2 calls with each value: a Kotlin Function1.
 */
public interface ValueFunction extends Function1<Object, Object> {
}
