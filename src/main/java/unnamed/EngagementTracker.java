/*
 * Measures engagement time with SystemClock.elapsedRealtime. recordEngagement stores and logs that
 * time, puts it in a Bundle under "_et", and in most cases sends it as event "_e" with origin
 * "auto". startTimeMs marks the start of the current interval and is reset after each successful
 * recording; lastTickMs is a separate mark that only getElapsedTime moves. After recording, the
 * timer is rescheduled with a delay derived from a stored value.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
    public final y11 owner;
    public final rs0 timer;
    public long startTimeMs;
    public long lastTickMs;

    public EngagementTracker(y11 owner) {
        this.owner = owner;
        this.timer = new h21(this, owner.a);
        this.lastTickMs = SystemClock.elapsedRealtime();
        this.startTimeMs = this.lastTickMs;
    }

    /**
     * Returns false without recording only when engagementOnly is false and less than 1000 ms has
     * passed; for example, 750 ms returns false and leaves startTimeMs unchanged, so the next call
     * measures from the same start. With engagementOnly true, even 0 ms is recorded.
     */
    public final boolean recordEngagement(boolean engagementOnly, boolean currentOnly) {
        this.owner.c();
        this.owner.u();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        xx0 lastVisible = this.owner.h().v;
        // This stores wall-clock time, unlike the elapsed-realtime values used for durations.
        lastVisible.b(System.currentTimeMillis());
        long engagementTimeMs = elapsedRealtime - this.startTimeMs;

            if (!engagementOnly) {
                    if (engagementTimeMs < 1000L) {
                        this.owner.a().n.b("Screen exposed for less than 1000 ms. Event not sent. time", engagementTimeMs);
                        return false;
                    }
                }

        this.owner.h().w.b(engagementTimeMs);
        this.owner.a().n.b("Recording user engagement, ms", engagementTimeMs);
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementTimeMs);
        s01.D(this.owner.r().F(), bundle, true);
        n31 settings = this.owner.a.g;
        fx0 identity = this.owner.p();
        identity.u();
        // If t(...) holds, getElapsedTime runs only when currentOnly is false. Otherwise, a true
        // currentOnly adds "_fr" = 1 and a false one runs getElapsedTime. Its return value is
        // discarded, so its only effect is resetting lastTickMs.
        if (settings.D(identity.c)) {
            fx0 current = this.owner.p();
            current.u();
            if (settings.t(current.c, at0.h0)) {
                if (!currentOnly) {
                    getElapsedTime();
                }
            } else if (currentOnly) {
                bundle.putLong("_fr", 1L);
            } else {
                getElapsedTime();
            }
        }

        fx0 latest = this.owner.p();
        latest.u();
        // The event is skipped only when t(...) holds and currentOnly is true; the "_et" value is
        // still stored and logged above.
        if (!settings.t(latest.c, at0.h0) || !currentOnly) {
            this.owner.o().C("auto", "_e", bundle);
        }

        this.startTimeMs = elapsedRealtime;
        this.timer.c();
        // The delay is 3,600,000 ms minus the stored value, floored at zero: 1,000,000 gives
        // 2,600,000, and anything above 3,600,000 gives 0.
        this.timer.b(Math.max(0L, 3600000L - this.owner.h().w.a()));
        return true;
    }

    /**
     * Returns the milliseconds since the previous call, or since construction on the first call,
     * and moves lastTickMs to now.
     */
    public final long getElapsedTime() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - this.lastTickMs;
        this.lastTickMs = now;
        return elapsed;
    }
}
