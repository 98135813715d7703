package unnamed;

import java.util.List;

/**
 * Socket connection contract. Events and incoming messages arrive as y12 streams.
 */
public interface ConnectionListener {
    /**
     * Always 0, since beginInitialValue returns a constant.
     */
    int INITIAL_VALUE = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }

    void connect(String serverUrl, int initFlag);

    void disconnect();

    y12<ConnectionEvent> getEvents();

    void send(String method, List<String> message, boolean retry, n82<? super Object, Void> callback);

    y12<o62<String, String>> getMessages();

    enum ConnectionEvent {
        ConnectSuccess,
        ConnectError,
        Disconnect,
        DataReceiveError,
        WeakNetwork,
        NormalNetwork,
        Reconnect;
    }

}
