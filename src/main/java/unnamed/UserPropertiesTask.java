/*
 * Fetches user properties for a package and name through the service proxy, converts them to a
 * Bundle, and always delivers a Bundle to the result receiver. A missing proxy or a
 * RemoteException is logged, and the receiver then gets an empty Bundle. A successful read also
 * calls recordSuccess.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class UserPropertiesTask implements Runnable {
    public final AppComponent service;
    public final String packageName;
    public final String name;
    public final boolean includeInternal;
    public final ResetRequest callback;
    public final BundleReceiver resultReceiver;

    public UserPropertiesTask(AppComponent serviceRef, String packageName, String name, boolean includeInternal, ResetRequest request, BundleReceiver receiver) {
        this.service = serviceRef;
        this.packageName = packageName;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = request;
        this.resultReceiver = receiver;
    }

    @Override
    public final void run() {
        // Starts empty so that every failure path still sends a Bundle.
        Bundle bundle = new Bundle();
        try {
            ServiceProxy measurement = this.service.serviceProxy;
            if (measurement == null) {
                this.service.getLogger().errorLogger.log("Failed to get user properties", this.packageName, this.name);
                // This return still passes through finally, so the receiver gets the empty Bundle.
                return;
            }
            bundle = BundleConverter.toBundle(measurement.getUserProperties(this.packageName, this.name, this.includeInternal, this.callback));
            // Runs only when the fetch and the conversion both finished without throwing.
            this.service.recordSuccess();
        } catch (RemoteException e) {
            this.service.getLogger().errorLogger.log("Failed to get user properties", this.packageName, e);
        } finally {
            // Runs on success, on a missing proxy and on a RemoteException alike, so the receiver
            // always gets a reply.
            this.service.getEventDispatcher().sendResult(this.resultReceiver, bundle);
        }
    }
}
