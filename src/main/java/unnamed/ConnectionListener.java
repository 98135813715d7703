/*
 * Contract for a server connection: connect to a URL, disconnect, send a method name with string
 * arguments, a retry flag and an optional callback, and observe ConnectionEvent values and
 * incoming string-pair messages.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface ConnectionListener {
    int INITIAL_VALUE = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }

    void connect(String serverUrl, int initFlag);

    void disconnect();

    Observable<ConnectionEvent> getEvents();

    void send(String method, List<String> message, boolean retry, Function1<? super Object, Void> callback);

    Observable<Pair<String, String>> getMessages();

    enum ConnectionEvent {
        /**
         * ConnectionStateHandler switches on ordinal(), with 0 meaning ConnectSuccess, so
         * reordering these constants changes which event triggers authentication.
         */
        ConnectSuccess,
        ConnectError,
        Disconnect,
        DataReceiveError,
        WeakNetwork,
        NormalNetwork,
        Reconnect;
    }

}
