/*
 * RxJava Consumer of connection events for a SocketViewModel. A null event is ignored,
 * ConnectSuccess sends an "auth" request over the view model's socket, and every other event
 * returns without effect.
 */
package unnamed;

import android.os.Build;
import com.google.gson.Gson;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateHandler<T> implements Consumer {

    public final SocketViewModel owner;

    public ConnectionStateHandler(SocketViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object param) {
        ConnectionListener.ConnectionEvent event = (ConnectionListener.ConnectionEvent) param;
        if (event != null) {
            SocketViewModel owner = this.owner;
            // Matching on ordinal ties this switch to the declaration order of
            // ConnectionListener.ConnectionEvent.
            switch (event.ordinal()) {
                case 0:
                    ConnectionListener connection = owner.parserSocket;
                    String token = owner.prefs.getToken();
                    // The client info holds "android", "client", the string "202" and the device's
                    // SDK level. Gson turns it into JSON, which is sent as the second auth
                    // argument after the stored token, with retry true and no callback.
                    SocketViewModel.ClientInfo clientInfo = new SocketViewModel.ClientInfo("android", "client", String.valueOf(202), String.valueOf(Build.VERSION.SDK_INT));
                    Gson gson = new Gson();
                    String json = gson.toJson(clientInfo);
                    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(c)");
                    connection.send("auth", CollectionsKt.listOf(new String[]{token, json}), true, null);
                    return;
                default:
                    return;
            }
        }

    }
}
