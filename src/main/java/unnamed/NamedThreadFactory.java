/*
 * Creates threads through the default factory, each running the given Runnable inside an in1
 * wrapper, and names each thread with the prefix plus the next counter value.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;

    public final AtomicLong threadCounter;

    public NamedThreadFactory(String namePrefix, AtomicLong threadCounter){
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(new in1() {
            @Override
            public void a() {
                runnable.run();
            }
        });
        // getAndIncrement returns the old value, so prefix "w-" with counter 0 gives "w-0", then
        // "w-1". Factories sharing one AtomicLong share the sequence.
        thread.setName(namePrefix + threadCounter.getAndIncrement());
        return thread;
    }
}
