/*
 * Callable that, when called, prepares the host's measurement engine and then checks, in order,
 * that the engine's worker is initialized, that the call runs on the worker's expected thread, and
 * that the worker's owner is in a valid state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EventBytesCallable implements Callable<byte[]> {
    public final ServiceHolder2 host;

    public final EventParcel event;

    public final String packageName;

    public EventBytesCallable(ServiceHolder2 serviceHolder, EventParcel event, String packageName) {
        this.host = serviceHolder;
        this.event = event;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    public final byte[] call() {
        this.host.engine.ensureReady();
        MeasurementManager manager = this.host.engine;
        MeasurementManager.requireInitialized(manager.worker);
        WorkerComponent worker = manager.worker;
        worker.checkThread();
        worker.owner.checkState();
        throw null;
    }
}
