package unnamed;

/**
 * Where a Subscriber dispatches an event payload.
 */
public interface EventSink {
}
