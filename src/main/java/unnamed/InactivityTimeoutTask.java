/*
 * Delayed task that calls prepare on the service when it runs. It disconnects the service and logs
 * the reason only if the service still reports it is connected.
 */
package unnamed;

public final class InactivityTimeoutTask extends DelayedPostTask {
    public final AppComponent service;

    public InactivityTimeoutTask(AppComponent service, Initializable2 queue) {
        super(queue);
        this.service = service;
    }

    @Override
    public final void run() {
        AppComponent service = this.service;
        service.prepare();
        if (service.isConnected()) {
            service.getLogger().logger.info("Inactivity, disconnecting from the service");
            service.disconnect();
        }
    }
}
