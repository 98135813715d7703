/*
 * Worker thread for a jy0 scheduler that drains a blocking queue of ky0 tasks. It first acquires
 * the scheduler's j, then runs tasks until the queue stays empty after waiting on its own lock g
 * for up to 30 seconds. On exit it releases j, calls notifyAll on the scheduler's i, and clears
 * whichever of the scheduler's c or d fields refers to this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class ny0 extends Thread {

    public final jy0 i;
    public final Object g;
    public final BlockingQueue<ky0<?>> h;

    public ny0(jy0 scheduler, String name, BlockingQueue queue) {

        this.i = scheduler;
        if (queue == null) {
            throw new NullPointerException("null reference");
        } else {
            g = new Object();
            this.h = queue;
            setName(name);
        }
    }


    public final void a(InterruptedException interrupt) {
        i.a().i.b(String.valueOf(getName()).concat(" was interrupted"), interrupt);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // An interrupt during acquire is logged through a() and the acquire is retried, so tasks
        // never run before acquire has returned.
        while (!acquired) {
            try {
                i.j.acquire();
                acquired = true;
            }
            catch (InterruptedException ex) {
                a(ex);
            }
        }

        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());

            while (true) {
                ky0<?> task = h.poll();

                if (task != null) {
                    // A task whose h flag is true keeps the thread's starting priority; any other
                    // task runs at 10, Android's THREAD_PRIORITY_BACKGROUND.
                    Process.setThreadPriority(task.h ? threadPriority : 10);
                    task.run();
                } else {
                    synchronized (g) {
                        if (h.peek() == null) {
                            i.getClass();
                            try {
                                g.wait(30000L);
                            } catch (InterruptedException ex) {
                                a(ex);
                            }
                        }
                    }

                    // After a timed-out, notified or interrupted wait, the queue is checked again
                    // under the scheduler's i lock, and the thread exits only if it is still
                    // empty.
                    synchronized (i.i) {
                        if (h.peek() == null) {
                            break;
                        }
                    }
                }
            }
        }
        finally {
            synchronized (i.i) {
                i.j.release();
                i.i.notifyAll();
                jy0 scheduler = this.i;
                if (this == scheduler.c) {
                    scheduler.c = null;
                } else if (this == scheduler.d) {
                    scheduler.d = null;
                } else {
                    scheduler.a().f.a("Current scheduler thread is neither worker nor network");
                }
            }
        }
    }


}
