/*
 * Starts the handle as soon as it is attached and does nothing on detach.
 */
package unnamed;

public class ListenerAdapter implements Listener {

    @Override public void onAttach(Handle handle) {
        handle.start();
    }

    @Override public void onDetach(Handle handle) {
    }
}
