/*
 * Runnable that hands a TaskRequest and its ResetRequest callback to the service held by a
 * ServiceHolder2. It prepares the service first, then chooses the processing path by whether the
 * request's payload currently holds a value.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final ServiceHolder2 owner;
    public final ResetRequest callback;
    public final TaskRequest request;

    public DispatchTask(ServiceHolder2 serviceHolder2, TaskRequest taskRequest, ResetRequest resetRequest) {
        this.owner = serviceHolder2;
        this.request = taskRequest;
        this.callback = resetRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // prepare runs on every run, before either process call.
        this.owner.service.prepare();
        if (this.request.payload.getValue() == null) {
            this.owner.service.processWithoutValue(this.request, this.callback);
        } else {
            this.owner.service.processWithValue(this.request, this.callback);
        }
    }
}
