/*
 * Shuts down an executor in stages: an orderly shutdown first, then shutdownNow if tasks outlast
 * the timeout or the waiting thread is interrupted.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdownTask extends in1 {
    public final String name;
    public final ExecutorService executor;
    public final long timeout;
    public final TimeUnit unit;

    public ExecutorShutdownTask(String name, ExecutorService executor, long timeout, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void a() {
        try {
            vm1 logger = vm1.a;
            logger.a(3);
            this.executor.shutdown();
            // awaitTermination blocks for at most timeout in unit; false means tasks are still
            // running, so they are interrupted.
            if (!this.executor.awaitTermination(this.timeout, this.unit)) {
                logger.a(3);
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            vm1 logger = vm1.a;
            String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", this.name);
            logger.a(3);
            // After an interruption the executor is forced down at once instead of being waited
            // for again.
            this.executor.shutdownNow();
        }

    }
}
