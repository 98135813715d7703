/*
 * Adapts a Kotlin Function1 into a LiveData Observer by invoking it with each changed value.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 delegate;

    public FunctionObserver(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null result from the delegate makes the check below throw NullPointerException.
        Object invoke = this.delegate.invoke(obj);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
