package unnamed;

import java.net.URISyntaxException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.socket.client.IO;
import io.socket.client.Socket;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The app's socket to the firm's socket server (socket.io). What happens to the connection arrives
 * as ConnectionEvents; the events the server pushes (EVENT_ORDER: an order's JSON, EVENT_CHAT: a
 * chat message's JSON, EVENT_CODE: a code to run) arrive as (event, data as text) pairs. Both
 * streams deliver on the main thread, where their observers set LiveData values.
 */
public final class SocketConnection implements ConnectionListener {
    public static final String EVENT_ORDER = "order";
    public static final String EVENT_CHAT = "chat";
    public static final String EVENT_CODE = "code";

    public final PublishSubject<ConnectionEvent> events = PublishSubject.create();
    public final PublishSubject<Pair<String, String>> messages = PublishSubject.create();
    public Socket socket;

    /**
     * Drops the connection there is and opens one to serverUrl (http://ip:ws_port). initFlag is not
     * read here.
     */
    @Override
    public void connect(String serverUrl, int initFlag) {
        disconnect();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        Socket socket;
        try {
            socket = IO.socket(serverUrl, options);
        } catch (URISyntaxException e) {
            events.onNext(ConnectionEvent.ConnectError);
            return;
        }
        socket.on(Socket.EVENT_CONNECT, args -> events.onNext(ConnectionEvent.ConnectSuccess));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> events.onNext(ConnectionEvent.ConnectError));
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, args -> events.onNext(ConnectionEvent.WeakNetwork));
        socket.on(Socket.EVENT_DISCONNECT, args -> events.onNext(ConnectionEvent.Disconnect));
        socket.on(Socket.EVENT_RECONNECT, args -> events.onNext(ConnectionEvent.Reconnect));
        for (String event : new String[]{EVENT_ORDER, EVENT_CHAT, EVENT_CODE}) {
            socket.on(event, args -> {
                if (args.length == 0 || args[0] == null) {
                    events.onNext(ConnectionEvent.DataReceiveError);
                } else {
                    messages.onNext(new Pair<>(event, String.valueOf(args[0])));
                }
            });
        }
        this.socket = socket;
        socket.connect();
    }

    @Override
    public void disconnect() {
        Socket socket = this.socket;
        if (socket != null) {
            this.socket = null;
            socket.off();
            socket.disconnect();
            events.onNext(ConnectionEvent.Disconnect);
        }
    }

    @Override
    public Observable<ConnectionEvent> getEvents() {
        return events.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the event with the message's strings as its arguments. With retry the socket keeps what
     * it can't send yet until it is connected; without it nothing is sent while disconnected. The
     * callback gets the server's first acknowledgement argument.
     */
    @Override
    public void send(String method, List<String> message, boolean retry, Function1<? super Object, Void> callback) {
        Socket socket = this.socket;
        if (socket == null || !retry && !socket.connected()) {
            return;
        }
        Object[] args = message.toArray();
        if (callback == null) {
            socket.emit(method, args);
        } else {
            socket.emit(method, args, ack -> callback.invoke(ack.length > 0 ? ack[0] : null));
        }
    }

    @Override
    public Observable<Pair<String, String>> getMessages() {
        return messages.observeOn(AndroidSchedulers.mainThread());
    }
}
