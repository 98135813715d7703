/*
 * Fetches conditional properties from a measurement service and hands them over through a shared
 * AtomicReference, using that reference's monitor to signal completion. run holds the monitor for
 * its whole body. It stores either the service result or an empty list, then calls notify in a
 * finally block, so on every exit it wakes one thread waiting on the same reference, if there is
 * one.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
    public final AppComponent measurement;
    public final AtomicReference resultHolder;
    public final String appId;
    public final String origin;
    public final String propertyName;
    public final ResetRequest filter;

    public ConditionalPropertiesTask(AppComponent firebaseMeasurement, AtomicReference atomicReference, String appId, String origin, String propertyName, ResetRequest resetRequest) {
        this.measurement = firebaseMeasurement;
        this.resultHolder = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.propertyName = propertyName;
        this.filter = resetRequest;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.resultHolder;
        synchronized (atomicReference) {
            try {
                // lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                MeasurementService service = this.measurement.service;
                // With no service connected, an empty list is stored rather than leaving the old
                // value. The early return still passes through the notify in the finally block.
                if (service == null) {
                    this.measurement.getLogger().error.logWithArgs("Failed to get conditional properties", MeasurementLog.safeAppId(this.appId), this.origin, this.propertyName);
                    this.resultHolder.set(Collections.emptyList());
                    return;
                }
                // An empty or null appId selects the query filtered by the ResetRequest. Otherwise
                // the per-app query runs and filter is ignored.
                if (TextUtils.isEmpty(this.appId)) {
                    this.resultHolder.set(service.getConditionalProperties(this.origin, this.propertyName, this.filter));
                } else {
                    this.resultHolder.set(service.getAppConditionalProperties(this.appId, this.origin, this.propertyName));
                }
                this.measurement.onServiceCall();
            }
            catch (RemoteException remoteException) {
                this.measurement.getLogger().error.logWithArgs("Failed to get conditional properties", MeasurementLog.safeAppId(this.appId), this.origin, remoteException);
                atomicReference = this.resultHolder;
                atomicReference.set(Collections.emptyList());
            }
            finally {
                // notify requires the caller to hold the monitor, which the enclosing synchronized
                // block guarantees.
                this.resultHolder.notify();
            }
        }
    }
}
