/*
 * Keeps one background thread that periodically purges cancelled tasks from registered scheduled
 * executors. Class initialization reads two system properties. When purging is enabled, it
 * installs one purge executor through compare-and-set and schedules PurgeTask on it.
 * createPurgeableExecutor registers each executor it creates so PurgeTask can find it, and
 * PurgeTask drops executors that have shut down.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurger {
    public static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<>();
    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeableExecutors = new ConcurrentHashMap<>();

    static {
        boolean enabled = true;
        int period = 1;
        try {
            String purgeProp = System.getProperty("rx3.purge-enabled");
            if (purgeProp != null) {
                // Once the property is set, only the exact string true keeps purging on; values
                // such as TRUE or yes turn it off.
                enabled = "true".equals(purgeProp);
            }
        } catch (Throwable th) {
            CoroutineUtils.handleThrowable(th);
        }
        purgeEnabled = enabled;
        if (enabled) {
            try {
                String purgePeriodProp = System.getProperty("rx3.purge-period-seconds");
                if (purgePeriodProp != null) {
                    // A value of 5 gives a five-second period. An unparsable value throws, the
                    // exception goes to CoroutineUtils.handleThrowable, and period keeps its
                    // default of 1 if that call returns.
                    period = Integer.parseInt(purgePeriodProp);
                }
            } catch (Throwable th) {
                CoroutineUtils.handleThrowable(th);
            }
        }
        purgePeriodSeconds = period;
        if (SchedulerPurger.purgeEnabled) {
            ScheduledExecutorService exec;
            while (true) {
                exec = purgeService.get();
                if (exec != null) {
                    break;
                }
                exec = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                // If another thread installed an executor first, this one is shut down and the
                // loop reads the installed one instead, so only one purge executor stays in use.
                if (purgeService.compareAndSet(null, exec)) {
                    PurgeTask task = new PurgeTask();
                    final int periodSeconds = purgePeriodSeconds;
                    // The first purge waits one full period and then repeats every period seconds;
                    // with the default of 1, that is once per second.
                    exec.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    exec.shutdownNow();
                }
            }
        }
    }

    public static ScheduledExecutorService createPurgeableExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        if (purgeEnabled && (exec instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor tpe = (ScheduledThreadPoolExecutor) exec;
            purgeableExecutors.put(tpe, exec);
        }
        return exec;
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Each pass works on a copy of the keys, so executors registered or removed during the
            // pass do not change what it visits.
            List<ScheduledThreadPoolExecutor> executors = new ArrayList<>(purgeableExecutors.keySet());
            for (ScheduledThreadPoolExecutor exec : executors) {
                if (exec.isShutdown()) {
                    purgeableExecutors.remove(exec);
                } else {
                    exec.purge();
                }
            }
        }
    }
}
