package unnamed;

public final class SessionGetter extends LambdaBase implements Function0 {

   public final OrderSettings session;

   public SessionGetter(OrderSettings session) {
      super(0);
      this.session = session;
   }

   @Override
   public Object invoke() {
      // Reads the session on every call rather than once at construction.
      return this.session.currentSession();
   }
}
