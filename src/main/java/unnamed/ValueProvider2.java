/*
 * Returns, on every get, the object it was built with, null included.
 */
package unnamed;

public final class ValueProvider2 implements k62 {
   public final Object value;

   public ValueProvider2(Object value) {
      this.value = value;
   }

   @Override
   public Object get() {
      return value;
   }
}
