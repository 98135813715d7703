/*
 * Queues one event-logging call on the measurement service. When run, the task forwards its
 * origin, event name, params and the internal and realtime flags to the service's logEvent,
 * stamped with either the supplied timestamp or the task's own startTime.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventTask extends MeasurementService.Task {
    public final MeasurementService measurement;

    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;
    public final Long timestamp;

    public AnalyticsEventTask(MeasurementService jvmService, Long timestamp, String origin, String eventName, Bundle params, boolean internal, boolean realtime) {
        jvmService.super(true);
        this.measurement = jvmService;
        this.timestamp = timestamp;
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
    }

    @Override
    public final void run() {
        Long timestamp = this.timestamp;
        // A null timestamp falls back to startTime inherited from Task. For example, a null
        // timestamp with startTime 1000 logs the event at 1000.
        long eventTime = timestamp == null ? this.startTime : timestamp.longValue();
        MeasurementService jvmService = this.measurement;
        jvmService.service.logEvent(this.origin, this.eventName, this.params, this.internal, this.realtime, eventTime);
    }
}
