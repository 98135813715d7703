/*
 * Fetches user properties from the component's remoteService into a shared AtomicReference while
 * holding that reference's monitor. It then notifies in finally, so a thread waiting on the same
 * object wakes on success, on a missing service and on RemoteException. Both failure paths log an
 * error and store an empty list. An empty packageName selects getUserProperties with appInfo;
 * otherwise getUserPropertiesForApp is used.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetchTask implements Runnable {

    public final AppComponent service;
    public final AtomicReference result;
    public final String packageName;
    public final String propertyName;
    public final String origin;
    public final boolean includeInternal;
    public final ResetRequest appInfo;

    public UserPropertiesFetchTask(
        AppComponent service, AtomicReference atomicReference, String idPackageName, String namePackageName, String origin, boolean includeInternal, ResetRequest appInfo) {
        this.service = service;
        this.result = atomicReference;
        this.packageName = idPackageName;
        this.propertyName = namePackageName;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.appInfo = appInfo;

    }

    @Override
    public final void run() {
        // notify requires holding this monitor, and holding it for the whole call means a waiter
        // cannot reacquire it until the result is set.
        synchronized (this.result) {
            try {
                AppComponent service = this.service;
                MeasurementServiceApi remoteService = service.remoteService;
                if (remoteService == null) {
                    service.log().error.write("Failed to get user properties", LogFormatter.safeString(this.packageName), this.propertyName, this.origin);
                    this.result.set(Collections.emptyList());

                    // The early return still runs the finally block, so waiters are notified.
                    return;
                }
                String str = this.packageName;
                ResetRequest appInfo = this.appInfo;

                // TextUtils.isEmpty treats both null and "" as empty.
                if (TextUtils.isEmpty(str)) {
                    this.result.set(remoteService.getUserProperties(this.propertyName, this.origin, this.includeInternal, appInfo));
                } else {
                    this.result.set(remoteService.getUserPropertiesForApp(this.packageName, this.propertyName, this.origin, this.includeInternal));
                }
                // Only a completed remote call reaches this.
                this.service.onServiceCallDone();
            } catch (RemoteException e) {
                // The exception takes the place of origin in this log entry.
                this.service.log().error.write("Failed to get user properties", LogFormatter.safeString(this.packageName), this.propertyName, e);
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
