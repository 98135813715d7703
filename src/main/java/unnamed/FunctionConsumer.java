/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item is passed to the
 * function, and the result is dropped after a non-null check.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
   public final Function1 function;

   public FunctionConsumer(Function1 function1) {
      this.function = function1;
   }

   @Override
   public final void accept(Object obj) {
      Object invoke = this.function.invoke(obj);
      // A null result makes this check throw a NullPointerException, so the function must return a
      // non-null value for every item.
      Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
   }
}
