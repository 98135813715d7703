/*
 * Deferred service call: run takes an AppComponent from the measurement service and runs
 * checkThread and checkInitialized. It then builds a ResetRequest with createRequest(false) and
 * hands a ServiceCallbackTask carrying that request and the callback to runOnService. The two
 * checks come before the request is created.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackRunnable implements Runnable {
    public final AppMeasurementDynamiteService measurementService;
    public final MeasurementCallback callback;

    public ServiceCallbackRunnable(AppMeasurementDynamiteService measurementService, MeasurementCallback callback) {
        this.measurementService = measurementService;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppComponent appComponent = this.measurementService.a.x();
        MeasurementCallback callback = this.callback;
        appComponent.checkThread();
        appComponent.checkInitialized();
        ResetRequest request = appComponent.createRequest(false);
        appComponent.runOnService(new ServiceCallbackTask(appComponent, request, callback));
    }
}
