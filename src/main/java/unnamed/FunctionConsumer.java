package unnamed;

public final class FunctionConsumer implements j22 {
   public final n82 function;

   public FunctionConsumer(n82 function1) {
      this.function = function1;
   }

   /**
    * Applies the wrapped function to each value and discards the result.
    */
   @Override
   public final void a(Object obj) {
      Object invoke = this.function.E(obj);
      j92.d(invoke, "invoke(...)");
   }
}
