/*
 * Registers observers for payloads and dispatches payload events to a sink.
 */
package unnamed;

public interface Subscriber<T> {

    void addObserver(EventPayload<T> payload);

    void dispatchEvent(EventPayload<T> payload, EventSink sink);
}
