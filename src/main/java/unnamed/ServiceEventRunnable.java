/*
 * Gets the app component from the service, builds a request on it, and submits a ServiceEventTask
 * carrying the instance id, the event name, that request and the callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
  public final AppMeasurementDynamiteService service;

  public final EventCallback callback;

  public final String appInstanceId;

  public final String eventName;

  public ServiceEventRunnable(AppMeasurementDynamiteService service, EventCallback callback, String appInstanceId, String eventName) {
    this.service = service;
    this.callback = callback;
    this.appInstanceId = appInstanceId;
    this.eventName = eventName;
  }

  @Override
  public final void run() {
    final AppComponent appComponent = service.a.x();
    final EventCallback callback = this.callback;
    final String instanceId = this.appInstanceId;
    final String eventName = this.eventName;

    // Both verify calls run before the request is built and the task submitted.
    appComponent.verifyThread();
    appComponent.verifyInitialized();

    final ResetRequest request = appComponent.buildRequest(false);

    // The task is given this same component along with the request it built.
    appComponent.submit(new ServiceEventTask(appComponent, instanceId, eventName, request, callback));
  }
}
