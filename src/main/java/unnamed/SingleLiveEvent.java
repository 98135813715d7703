package unnamed;

/**
 * A one-delivery event, under the name the login and order screens use for SingleEvent.
 */
public class SingleLiveEvent<T> extends SingleEvent<T> {
}
