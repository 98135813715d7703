/*
 * Snapshot of a throwable: localized message, class name and a stack trace passed through the
 * processor. The cause chain is captured recursively, one ThrowableInfo per level, ending where
 * getCause returns null.
 */
package unnamed;

public class ThrowableInfo {
   public final String message;
   public final String className;
   public final StackTraceElement[] stackTrace;
   public final ThrowableInfo cause;

   public ThrowableInfo(Throwable throwable, StackTraceProcessor processor) {
      this.message = throwable.getLocalizedMessage();
      this.className = throwable.getClass().getName();
      this.stackTrace = processor.process(throwable.getStackTrace());
      Throwable throwableCause = throwable.getCause();
      this.cause = throwableCause != null ? new ThrowableInfo(throwableCause, processor) : null;
   }
}
