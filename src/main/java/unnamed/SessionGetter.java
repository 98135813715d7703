/*
 * Adapts an OrderSettings to a zero-argument Kotlin function that reads currentSession() again on
 * each invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionGetter extends Lambda implements Function0 {

   public final OrderSettings session;

   public SessionGetter(OrderSettings session) {
      super(0);
      this.session = session;
   }

   @Override
   public Object invoke() {
      return this.session.currentSession();
   }
}
