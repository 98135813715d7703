/*
 * Lets a Kotlin one-argument function act as a LiveData Observer, forwarding each changed value to
 * it.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

// Адаптер, передающий значения Observer в функцию
public final class FunctionConsumer2 implements Observer {
    public final Function1 function;

    public FunctionConsumer2(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is discarded.
        function.invoke(value);
    }
}
