/*
 * Runnable that reports the measurement service as disconnected: it takes the context from the app
 * component's holder and passes AppComponent.onServiceDisconnected a ComponentName for the
 * AppMeasurementService class in that context's package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceRunnable implements Runnable {
    public final MeasurementService measurementService;

    public MeasurementServiceRunnable(MeasurementService measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        AppComponent appComponent = measurementService.appComponent;
        ComponentHolder holder = measurementService.appComponent.holder;
        Context context = holder.context;
        MeasurementConfig config = holder.config;

        AppComponent.onServiceDisconnected(appComponent, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
