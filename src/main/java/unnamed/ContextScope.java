/*
 * Wraps a coroutine context as a scope that can be closed. Closing looks up the context's Job and
 * calls Y(null) on it, and does nothing when the context holds no Job.
 */
package unnamed;

import java.io.Closeable;

public final class ContextScope implements Closeable, CoroutineScope {
  
  public final CoroutineContext coroutineContext;
  public ContextScope(CoroutineContext context) {
    Intrinsics.f(context, "context");
    this.coroutineContext = context;
  }
  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }
  @Override
  public void close() {
    Job job = coroutineContext.get(Job.Key);
    if (job != null) {
      job.Y(null);
    }
  }
}
