/*
 * Stands in for the taxi firm's socket.io server (netty-socketio), the one the app's socket
 * (unnamed.SocketConnection) reaches on the firm's ws_port. The app sends "auth" with its token and
 * its client info once connected; from then on the server pushes to it, as JSON text, each of its
 * orders as it changes ("order", as order/get/current gives it), each new message of their chats
 * ("chat", as chat/get_chat_messages gives it) and the codes the firm sends to run ("code", e.g.
 * showAlert("...") or showBanner({...})). TaxiServer keeps the data; this only carries it.
 */
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.Function;

final class TaxiSocketServer {

    static final String AUTH = "auth";
    static final String ORDER = "order";
    static final String CHAT = "chat";
    static final String CODE = "code";

    private final SocketIOServer server;
    private final int port;

    /** phoneOfToken: the phone of a logged-in client's token, or null. */
    TaxiSocketServer(Function<String, String> phoneOfToken) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        // The token and the client info; a client whose token is known joins its phone's room.
        server.addMultiTypeEventListener(AUTH, (client, data, ack) -> {
            String token = data.get(0);
            String phone = phoneOfToken.apply(token);
            if (phone == null) {
                client.disconnect();
                return;
            }
            client.joinRoom(phone);
            if (ack.isAckRequested()) {
                ack.sendAckData(true);
            }
        }, String.class, String.class);
    }

    int start() {
        server.start();
        return port;
    }

    void stop() {
        server.stop();
    }

    /** Sends the event with its JSON text to every socket logged in with the phone. */
    void push(String phone, String event, String json) {
        server.getRoomOperations(phone).sendEvent(event, json);
    }
}
