/*
 * On any event, this listener calls transport.h with "transport close" and null and does not read
 * the event's arguments.
 */
package unnamed;

public class TransportCloseListener implements s42.a {
    public final z42 transport;

    public TransportCloseListener(z42 z42, z42 transport) {
        this.transport = transport;
    }

    @Override
    public void a(Object... objects) {
        transport.h("transport close", null);
    }
}
