/*
 * Runnable that ends one exposure of an ad unit on an lt0 tracker at a given end time. It
 * decrements the Integer held in tracker.c for the id. At zero it reports the unit's elapsed time
 * through tracker.x and, once tracker.c is empty, the overall time through tracker.v. It logs
 * instead when a start time is missing or the id is unknown.
 */
package unnamed;

public final class nv0 implements Runnable {

    public final lt0 i;
    public final String g;
    public final long h;

    public nv0(lt0 adUnitTracker,
               String adUnitId,
               long endTimeMillis) {
        this.i = adUnitTracker;
        this.g = adUnitId;
        this.h = endTimeMillis;
    }

    @Override
    public final void run() {
        lt0 tracker = this.i;
        String adUnitId = this.g;
        long endTimeMillis = this.h;
        tracker.a.getClass();
        tracker.c();
        t10.i(adUnitId);
        Integer num = tracker.c.get(adUnitId);
        if (num != null) {
            t01 pendingRecord = tracker.r().F();
            // A count of 2 becomes 1 and is stored back; a count of 1 reaches 0, which removes the
            // id and triggers reporting.
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                tracker.c.remove(adUnitId);
                Long startTime = tracker.b.get(adUnitId);
                if (startTime == null) {
                    tracker.a().f.a("First ad unit exposure time was never set");
                } else {
                    // For example, a start of 1000 from tracker.b and an end of 4500 report 3500.
                    long longValue = endTimeMillis - startTime.longValue();
                    tracker.b.remove(adUnitId);
                    tracker.x(adUnitId, longValue, pendingRecord);
                }
                if (tracker.c.isEmpty()) {
                    long firstExposureTime = tracker.d;
                    if (firstExposureTime == 0) {
                        tracker.a().f.a("First ad exposure time was never set");
                        return;
                    } else {
                        tracker.v(endTimeMillis - firstExposureTime, pendingRecord);
                        // Resetting tracker.d to 0 puts it back to the value that the check above
                        // treats as never set.
                        tracker.d = 0;
                        return;
                    }
                } else {
                    return;
                }
            } else {
                tracker.c.put(adUnitId, intValue);
                return;
            }
        }
        tracker.a().f.b("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
    }
}
