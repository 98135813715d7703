/*
 * Callback with one no-argument method that callers invoke to run an action.
 */
package unnamed;

public interface ActionCallback {

    void invoke();
}
