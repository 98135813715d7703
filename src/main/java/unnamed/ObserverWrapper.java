package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An observer that hands each value to a function (as FunctionObserver), under the name the
 * service chooser uses (null included: a null error hides the error).
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
