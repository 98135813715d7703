/*
 * Captures a tracker and a time, and running it calls y on that tracker with the captured time.
 */
package unnamed;

public final class DelayedTrackerRun implements Runnable {
    public final lt0 tracker;
    public final long time;

    public DelayedTrackerRun(lt0 tracker, long time) {
        this.tracker = tracker;
        this.time = time;
    }

    @Override
    public final void run() {
        this.tracker.y(this.time);
    }
}
