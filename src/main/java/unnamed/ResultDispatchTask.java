/*
 * Runnable that prepares the owner, then routes a request to the owner's cleared or set handler
 * depending on whether its payload holds a value.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {

    public final ServiceHolder2 dispatcher;
    public final TaskRequest request;

    public ResultDispatchTask(ServiceHolder2 holder, TaskRequest taskRequest) {
        this.dispatcher = holder;
        this.request = taskRequest;
    }

    @Override
    public final void run() {
        this.dispatcher.owner.prepare();
        // A null payload value takes the cleared path; in either branch nothing happens unless a
        // reset request is registered under the request's key.
        if (this.request.payload.value() == null) {
            Owner owner = this.dispatcher.owner;
            TaskRequest taskRequest = this.request;
            ResetRequest resetRequest = owner.lookup(taskRequest.key);
            if (resetRequest != null) {
                owner.applyCleared(taskRequest, resetRequest);
                return;
            }
            return;
        }
        Owner owner2 = this.dispatcher.owner;
        TaskRequest taskRequest2 = this.request;
        ResetRequest resetRequest2 = owner2.lookup(taskRequest2.key);
        if (resetRequest2 != null) {
            owner2.applySet(taskRequest2, resetRequest2);
        }
    }
}
