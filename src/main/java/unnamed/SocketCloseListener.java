/*
 * On close, it calls socket.d(), zeroes socket.k.d, marks the socket CLOSED and emits "close" with
 * the first argument as the reason. It then calls socket.h() only when socket.c is true and
 * socket.d is false.
 */
package unnamed;

public class SocketCloseListener implements s42.a {

    public final a42 socket;

    public SocketCloseListener(a42 socket) {
        this.socket = socket;
    }

    @Override
    public void a(Object... objects) {
        String reason = (String) objects[0];
        a42.w.fine("onclose");

        socket.d();
        socket.k.d = 0;
        socket.b = a42.g.CLOSED;
        socket.a("close", reason);

        if (socket.c && !socket.d) {
            socket.h();
        }
    }
}
