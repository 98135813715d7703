/*
 * Binder stub for order events. It forwards event-id generation to the owning service's generator
 * and, on completion, reports a null result to the same callback.
 */
package unnamed;

public final class EventIdCallback extends OrderEventService.Stub {
    public final OrderEventService service;
    public final EventResultCallback callback;

    public EventIdCallback(OrderEventService service, EventResultCallback callback) {
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onGenerateEventId() {
        service.eventGenerator.generateEventId(callback);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onCompleted() {
        callback.onResult(null);
    }
}
