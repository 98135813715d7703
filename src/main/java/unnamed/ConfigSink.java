/*
 * Something with a text label that dispatches to a given BindingTarget.
 */
package unnamed;

public interface ConfigSink {
    String getLabel();
    void dispatch(BindingTarget eventsProcessor);
}
