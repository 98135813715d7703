/*
 * Tasks queue without bound and run one at a time in submission order. With a core size of zero,
 * the pool keeps no thread once idle and starts one again on the next submit.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Creates a single-thread executor whose idle thread stops after 30 seconds. */
public final class ExecutorFactory {
  public static final int CORE_POOL_SIZE = 0;

  public static ExecutorService createExecutor() {
    return new ThreadPoolExecutor(
        CORE_POOL_SIZE, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
        new NamedThreadFactory("firebase-iid-executor"));
  }
}
