/*
 * Packages one Socket.send call as a Runnable: each run() passes the stored message and result
 * callback to the stored socket.
 */
package unnamed;

import io.socket.engineio.client.Socket;

public class MessageSendRunnable implements Runnable {
    public final Socket target;
    public final String message;
    public final Runnable resultHandler;

    public MessageSendRunnable(Socket target, String message, Runnable resultHandler) {
        this.target = target;
        this.message = message;
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        target.send(message, resultHandler);
    }
}
