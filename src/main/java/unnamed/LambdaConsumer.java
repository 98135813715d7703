/*
 * Adapts a Kotlin function into a lifecycle Observer. The function runs for each non-null value,
 * and null updates are ignored without any call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LambdaConsumer<T> implements Observer<T> {
    public final Function1<T, Unit> block;

    public LambdaConsumer(Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");

        this.block = (Function1<T, Unit>) block;
    }

    @Override
    public void onChanged(T value) {
        if (value != null) {
            Unit result = this.block.invoke(value);
        }

    }
}
