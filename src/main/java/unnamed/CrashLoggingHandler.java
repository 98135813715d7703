/*
 * Passes each uncaught exception, with the fixed session id, to the error logger and ignores the
 * thread.
 */
package unnamed;

/** Logs uncaught exceptions through the controller's error log. */
public final class CrashLoggingHandler implements Thread.UncaughtExceptionHandler {
  public final Controller controller;

  public final String sessionId;

  public CrashLoggingHandler(Controller controller, String sessionId) {
    this.controller = controller;
    this.sessionId = sessionId;
  }

  /**
   * Synchronized, so crashes on several threads are logged one at a time.
   */
  @Override
  public final synchronized void uncaughtException(Thread thread, Throwable ex) {
    controller.getLogger().error.log(sessionId, ex);
  }
}
