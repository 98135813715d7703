/*
 * Defers one send of a byte payload over an Engine.IO socket until run is called, passing onDone
 * along as the send callback.
 */
package unnamed;

import io.socket.engineio.client.Socket;

public class MessageSendTask implements Runnable {
    public final Socket client;
    public final byte[] payload;
    public final Runnable onDone;

    public MessageSendTask(Socket client, byte[] payload, Runnable onDone) {
        this.client = client;
        this.payload = payload;
        this.onDone = onDone;
    }


    @Override
    public void run() {
        client.send(payload, onDone);
    }
}
