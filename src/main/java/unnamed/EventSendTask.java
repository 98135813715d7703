/*
 * Runnable that asks the bound measurement service for an event's bundled bytes and always hands
 * the outcome to the callback. A missing service or a RemoteException is logged to the error
 * channel, and in both cases the callback receives null.
 */
package unnamed;

import android.os.RemoteException;

public final class EventSendTask implements Runnable {
    public final AppComponent measurement;

    public final EventParcel event;

    public final String packageName;

    public final BytesReceiver callback;

    public EventSendTask(AppComponent appComponent, EventParcel event, String packageName, BytesReceiver callback) {
        this.measurement = appComponent;
        this.event = event;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] bundle = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            MeasurementServiceApi api = this.measurement.service;
            // Service not bound: the early return still passes through the finally block, which
            // delivers the null bundle.
            if (api == null) {
                this.measurement.logs().errorChannel.post("Discarding data. Failed to send event to service to bundle");
                return;
            }
            bundle = api.getEventBundleBytes(this.event, this.packageName);
            // Runs only after a successful call, not when the service is missing or the call
            // throws.
            this.measurement.afterServiceCall();
        } catch (RemoteException e) {
            this.measurement.logs().errorChannel.postWith("Failed to send event to the service to bundle", e);
        } finally {
            this.measurement.utils().deliverBytes(this.callback, bundle);
        }
    }
}
