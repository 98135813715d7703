/*
 * Records one sighting of an ad key on a tracker. A key's first sighting stores a count of one and
 * the timestamp, and later sightings raise the count. Once the tracker holds 100 keys, new keys
 * are reported as too many and dropped.
 */
package unnamed;

public final class AdImpressionRunnable implements Runnable {
    public final String adKey;
    public final lt0 tracker;
    public final long timestamp;

    public AdImpressionRunnable(lt0 tracker, String adKey, long timestamp) {
        this.tracker = tracker;
        this.adKey = adKey;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        lt0 tracker = this.tracker;
        String adKey = this.adKey;
        long timestamp = this.timestamp;
        tracker.a.getClass();
        tracker.c();
        t10.i(adKey);
        // When no keys are counted yet, this timestamp becomes the tracker's d value before the
        // key is added.
        if (tracker.c.isEmpty()) {
            tracker.d = timestamp;
        }
        Integer num = tracker.c.get(adKey);
        if (num != null) {
            tracker.c.put(adKey, Integer.valueOf(num.intValue() + 1));
        } else if (tracker.c.size() >= 100) {
            tracker.a().i.a("Too many ads visible");
        } else {
            tracker.c.put(adKey, 1);
            tracker.b.put(adKey, timestamp);
        }
    }
}
