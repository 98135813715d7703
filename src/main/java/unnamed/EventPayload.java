package unnamed;

/**
 * A payload that a Subscriber adds observers for and dispatches to an EventSink.
 */
public interface EventPayload<T> {
}
